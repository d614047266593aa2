package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app.browse.BrowseState
import app.browse.BrowseViewModel
import app.browse.SearchViewEvent
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.StateFlow

// The members of BrowseViewModel that the search screen's files call.

/** A search result as SearchScreen hands it to its onItemClick (the graph opens its detail). */
typealias Action2 = Asset

/** The search screen's state. */
val BrowseViewModel.viewState: StateFlow<BrowseState> get() = state

/** The user's package (the view model's packageType; null while none is stored). */
@Suppress("UNCHECKED_CAST")
val BrowseViewModel.userSubscriptionType: StateFlow<PackageType?> get() = packageType as StateFlow<PackageType?>

/** Searches [query] in every tab from the first page, when it is a valid query (see isValidQuery). */
fun BrowseViewModel.loadSearchResults(query: String) {
    if (isValidQuery(query)) {
        loadMovies(0)
        loadSeries(0)
        loadGenres(0)
    }
}

/** The search field's text changed (SearchScreen's onQueryChange): SearchEventHandler's TabChanged, then Search. */
fun BrowseViewModel.onQueryChange(text: String) {
    val handler = SearchEventHandler(this)
    handler(SearchViewEvent.TabChanged(TextFieldValue(text)))
    handler(SearchViewEvent.Search(text))
}
