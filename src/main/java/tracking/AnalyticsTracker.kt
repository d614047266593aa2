package tracking

import di.AppContainer
import timber.log.Timber

/**
 * Where the main screen's analytics events go: a named event, or properties built on demand.
 */
interface AnalyticsTracker {
    fun logEvent(name: String)

    fun log(properties: () -> Map<String, String>)
}

/**
 * The tracker in use: named events go to the hub the application installs (di.AppContainer), which
 * fans them out to its trackers; properties are written to the log.
 */
object AnalyticsTrackers {
    @Volatile
    var current: AnalyticsTracker = object : AnalyticsTracker {
        override fun logEvent(name: String) = AppContainer.analytics().logEvent(name)

        override fun log(properties: () -> Map<String, String>) = Timber.d("event %s", properties())
    }
}

fun analyticsTracker(): AnalyticsTracker = AnalyticsTrackers.current
