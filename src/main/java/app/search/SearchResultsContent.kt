package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.browse.BrowseState
import app.browse.BrowseViewModel
import app.browse.SearchViewEvent
import app.browse.TabState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType
import viewmodel.ResultViewState

/**
 * SearchScreen's content (the user's package, free when none is stored): SearchResults of the three tabs (movies, TV shows, series) while the
 * field holds a query to search (see SearchEventHandler's TabChanged), nothing under the field
 * otherwise. The end of the results loads the tabs' next pages (SearchViewEvent.LoadSelectedTabs
 * to the screen's view model).
 */
@Composable
fun SearchContent(
    paddingValues: PaddingValues,
    onItemClick: (Action2) -> Unit,
    @Suppress("UNUSED_PARAMETER") onQueryChange: (String) -> Unit,
    viewState: BrowseState,
    userSubscriptionType: PackageType?,
    @Suppress("UNUSED_PARAMETER") isFirstLaunch: MutableState<Boolean>,
) {
    // isQueryValid is true while the text is not a query to search.
    if (viewState.isQueryValid) return
    val viewModel = hiltViewModel<BrowseViewModel>()
    SearchResults(
        modifier = Modifier.padding(paddingValues),
        query = viewState.query.text,
        movieResultViewState = viewState.firstTab.toResultViewState(),
        showResultViewState = viewState.secondTab.toResultViewState(),
        seriesResultViewState = viewState.thirdTab.toResultViewState(),
        onNextPage = { SearchEventHandler(viewModel)(SearchViewEvent.LoadSelectedTabs) },
        // No file holds an analytics event for a chosen tab.
        onSearchAnalyticsLogs = {},
        onItemClick = onItemClick,
        // No stored package is the free one.
        userSubscriptionType = userSubscriptionType ?: PackageType.Free,
    )
}

@Composable
private fun TabState.toResultViewState() =
    ResultViewState(stringResource(titleRes), (items as List<*>).filterIsInstance<Asset>(), isLoading)
