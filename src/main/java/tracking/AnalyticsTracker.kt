package tracking

import timber.log.Timber

/**
 * Where the main screen's analytics events go: a named event, or properties built on demand.
 */
interface AnalyticsTracker {
    fun logEvent(name: String)

    fun log(properties: () -> Map<String, String>)
}

/**
 * The tracker in use; the application may replace it. Until then events are written to the log.
 */
object AnalyticsTrackers {
    @Volatile
    var current: AnalyticsTracker = object : AnalyticsTracker {
        override fun logEvent(name: String) = Timber.d("event %s", name)

        override fun log(properties: () -> Map<String, String>) = Timber.d("event %s", properties())
    }
}

fun analyticsTracker(): AnalyticsTracker = AnalyticsTrackers.current
