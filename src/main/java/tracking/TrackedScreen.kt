package tracking

import app.analytics2.TrackingEvent

/**
 * A screen whose view is tracked: as the setup block of AnalyticsHub.track it makes the event a
 * "screen.view" carrying the screen's title and type.
 */
enum class TrackedScreen(val title: String, val type: String) : (TrackingEvent) -> Unit {
    SUBSCRIPTION("Subscription", "subscription");

    override fun invoke(event: TrackingEvent) {
        event.name = "screen.view"
        event.put("screenTitle", title)
        event.put("screenType", type)
    }
}
