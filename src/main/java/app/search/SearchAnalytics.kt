package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app.analytics2.AnalyticsHub
import app.analytics2.TrackingEvent

/** A screen (or a part of one) that an analytics event is about: the search screen by default. */
interface ScreenEvent {
    val screenTitle: String get() = "Search"
    val screenType: String get() = "search"

    /** The search field of the search screen. */
    data object SearchField : ScreenEvent {
        override val screenType = "search_field"
    }
}

/** The analytics events SearchEventHandler sends, by their tracked names (as TrackedScreen's "screen.view"). */
enum class GenericAnalyticsEvent(val eventName: String) { ScreenView("screen.view"), SignupStart("signup.start") }

/** The extra values an analytics event carries. */
enum class AnalyticsExtra { SearchInput }

/** The analytics entry SearchEventHandler tracks through: [hero] is the app's AnalyticsHub. */
class BLVMemStore private constructor() {
    val hero: Tracker = Tracker()

    /** Tracks the event that [handler] builds on the hub the application installed. */
    class Tracker {
        fun track(handler: TrackingEvent.() -> Unit) = AnalyticsHub.get().track(handler)
    }

    companion object {
        val instance = BLVMemStore()
    }
}

/**
 * Fills the event: its name is [event]'s, with the screen's title and type (as TrackedScreen) and
 * the extras as its properties, texts as the trackers take them (a field's value by its text).
 */
fun TrackingEvent.buildRequest(
    @Suppress("UNUSED_PARAMETER") owner: Any,
    screenEvent: ScreenEvent,
    event: GenericAnalyticsEvent,
    extras: List<Pair<AnalyticsExtra, Any?>> = emptyList(),
) {
    name = event.eventName
    put("screenTitle", screenEvent.screenTitle)
    put("screenType", screenEvent.screenType)
    for ((extra, value) in extras) put(extra.name, (value as? TextFieldValue)?.text ?: value.toString())
}
