package app.analytics2

import android.content.Context
import timber.log.Timber

/**
 * The app's analytics: errors are reported to it (AnalyticsHub fans them out to the trackers).
 */
interface Analytics {
    fun report(error: String)

    companion object {
        /**
         * The analytics of the given application context; until trackers are configured, reports
         * go to the log.
         */
        fun create(configuration: () -> Context): Analytics {
            val context = configuration()
            return object : Analytics {
                override fun report(error: String) {
                    Timber.tag(context.packageName).e(error)
                }
            }
        }
    }
}
