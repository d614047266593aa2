package app.browse

import androidx.compose.ui.text.input.TextFieldValue
import app.search.ScreenEvent

/** The search screen's events, applied to BrowseViewModel by app.search.SearchEventHandler. */
sealed interface SearchViewEvent {
    /** Search the text in every tab. */
    data class Search(val query: String) : SearchViewEvent

    /** Stop moving the results to the first tab with results. */
    data object Clear : SearchViewEvent

    /** Load the next page of the tabs that have more. */
    data object LoadSelectedTabs : SearchViewEvent

    /** The search field's value changed. */
    data class TabChanged(val value: TextFieldValue) : SearchViewEvent

    /** The search screen was shown (tracked as its own screen event). */
    data object ScreenViewed : SearchViewEvent, ScreenEvent
}
