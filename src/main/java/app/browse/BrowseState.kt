package app.browse

import androidx.compose.ui.text.input.TextFieldValue
import app1001.common.domain.model.cms.Page

/** A result tab of the search screen (movies, TV shows or series): SearchEventHandler's name of BrowseSection. */
typealias TabState = BrowseSection

/**
 * The search screen's state (BrowseViewModel.state): the three result tabs (movies, TV shows,
 * series), the search field, whether the field's text is not a query to search (SearchEventHandler's
 * TabChanged sets it; true before the first text too), the page shown before a search, the selected
 * result (a Movie or a Show) or whether loading it failed, and whether the results may still move to
 * the first tab with results (SearchViewEvent.Clear turns it off).
 */
data class BrowseState @JvmOverloads constructor(
    val firstTab: TabState,
    val secondTab: TabState,
    val thirdTab: TabState,
    val query: TextFieldValue,
    val isQueryValid: Boolean,
    val page: Page,
    val selection: Any?,
    val selectionError: Boolean,
    val shouldScrollToSelectedTab: Boolean = true,
) {
    /** The collectors' names of the three tabs. */
    @JvmField val movies: TabState = firstTab
    @JvmField val tvShows: TabState = secondTab
    @JvmField val series: TabState = thirdTab

    companion object {
        /**
         * The collectors' copy: a set bit of mask keeps the state's own value instead (bit 0 movies,
         * 1 tvShows, 2 series, 3 query, 4 isQueryValid, 5 page (always kept), 6 selection, 7
         * selectionError).
         */
        @JvmStatic
        fun copy(state: BrowseState, movies: TabState?, tvShows: TabState?, series: TabState?, query: TextFieldValue?,
                 isQueryValid: Boolean, selection: Any?, selectionError: Boolean, mask: Int): BrowseState =
            state.copy(
                firstTab = if (mask and 1 != 0) state.firstTab else movies!!,
                secondTab = if (mask and 2 != 0) state.secondTab else tvShows!!,
                thirdTab = if (mask and 4 != 0) state.thirdTab else series!!,
                query = if (mask and 8 != 0) state.query else query!!,
                isQueryValid = if (mask and 16 != 0) state.isQueryValid else isQueryValid,
                selection = if (mask and 64 != 0) state.selection else selection,
                selectionError = if (mask and 128 != 0) state.selectionError else selectionError,
            )
    }
}
