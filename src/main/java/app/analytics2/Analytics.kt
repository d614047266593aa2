package app.analytics2

import android.app.Application
import app.analytics.AnalyticsTracker
import app.analytics.SentryLogger

/**
 * The app's analytics: events are reported (by name) or tracked (filled by a block) to it;
 * AnalyticsHub fans them out to the trackers.
 */
interface Analytics {
    fun report(error: String)

    fun track(setup: TrackingEvent.() -> Unit)

    companion object {
        /**
         * The hub of the given application: Amplitude (kind 0), the log (kind 1), Firebase
         * Analytics (kind 2) and Sentry. A tracker without a configured key stays quiet.
         */
        fun create(configuration: () -> Application): AnalyticsHub {
            val application = configuration()
            return AnalyticsHub(
                arrayListOf(
                    AnalyticsTracker(application, 0),
                    AnalyticsTracker(application, 1),
                    AnalyticsTracker(application, 2),
                    SentryLogger(application),
                ),
                emptyMap(),
            )
        }
    }
}
