package di

import app.analytics2.Analytics
import timber.log.Timber

/**
 * Where code outside the DI graph (view models' actions, lambdas) reaches the app's analytics.
 * The application installs its Analytics at start; until then reports go to the log.
 */
object AppContainer {
    @Volatile
    private var installed: Analytics? = null

    private val logOnly = object : Analytics {
        override fun report(error: String) {
            Timber.d(error)
        }
    }

    /** Makes analytics the one that analytics() hands out. */
    @JvmStatic
    fun install(analytics: Analytics) {
        installed = analytics
    }

    @JvmStatic
    fun analytics(): Analytics = installed ?: logOnly

    /** Same as analytics(), under the name the Java callers use. */
    @JvmStatic
    fun getAnalyticsHub(): Analytics = analytics()
}
