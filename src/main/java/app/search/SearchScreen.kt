/*
 * Builds the search screen. SearchScreen collects the view state and the user's subscription type
 * from BrowseViewModel as lifecycle-aware state, gives the query and its change callback to the
 * top bar, and passes the state to SearchContent in the scaffold body. SearchResults merges show,
 * series and movie results into one list, in that order. Tabs can narrow the grid to one category.
 * When loading has finished and nothing was found, a no-results message appears instead of the
 * grid.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.rememberPagerState
import components.AppScaffold
import components.SearchTabs
import containers.ContainerGrid
import extensions.textColorOf
import theme.AppTheme
import tv.app1001.android.R
import app.browse.BrowseViewModel
import viewmodel.ResultViewState

@Composable
fun SearchScreen(
    viewModel: BrowseViewModel = hiltViewModel(),
    onItemClick: (Action2) -> Unit,
    onNavUp: () -> Unit
){
    val focusRequester = remember { FocusRequester() }
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // The same callback goes to both the top bar and the content, so both edit the one query held
    // by the view model.
    val onQueryChange: (String) -> Unit = viewModel::onQueryChange
    val userSubscriptionType by viewModel.userSubscriptionType.collectAsStateWithLifecycle()
    // The MutableState holder itself is passed down, not its value, so SearchContent can read and
    // reset it; remember keeps it across recompositions.
    val isFirstLaunch = remember { mutableStateOf(true) }

    AppScaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            SearchTopBar(
                onQueryChange = onQueryChange,
                focusRequester = focusRequester,
                onNavUp = onNavUp,
                query = viewState.query
            )
        }
    ) { paddingValues ->
        SearchContent(
            paddingValues = paddingValues,
            onItemClick = onItemClick,
            onQueryChange = onQueryChange,
            viewState = viewState,
            userSubscriptionType = userSubscriptionType,
            isFirstLaunch = isFirstLaunch
        )
    }
}

@Composable
fun SearchResults(
    modifier: Modifier,
    query: String,
    movieResultViewState: ResultViewState,
    showResultViewState: ResultViewState,
    seriesResultViewState: ResultViewState,
    onNextPage: () -> Unit,
    onSearchAnalyticsLogs: (String) -> Unit,
    onItemClick: (Action2) -> Unit,
    userSubscriptionType: PackageType
) {
    val pagerState = rememberPagerState()
    var isScrolling by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Results count as loading while any one of the three categories is still loading.
        val isLoading = movieResultViewState.isLoading || seriesResultViewState.isLoading || showResultViewState.isLoading
        val movies = movieResultViewState.items
        val shows = showResultViewState.items
        val series = seriesResultViewState.items

        // This is rebuilt only when one of the three result states changes, and it ignores the tab
        // selection. It decides whether tabs or the no-results text appear. For example, 2 shows,
        // 0 series and 3 movies give 5 items, with the shows first.
        val searchContainer =  remember(movieResultViewState, seriesResultViewState, showResultViewState) { mutableStateOf( shows + (series + movies) ) }
        // Results shown in the grid, narrowed down when a tab is selected
        var displayedResults by remember { mutableStateOf(shows + (series + movies)) }
        // -1 while no tab is selected
        var selectedTabIndex by remember { mutableStateOf(-1) }
        // The order here (movies, series, shows) fixes tab indices 0, 1 and 2 and supplies each
        // tab's title.
        val resultViewStates = remember(movieResultViewState, seriesResultViewState, showResultViewState) {
            mutableStateListOf(movieResultViewState, seriesResultViewState, showResultViewState)
        }

        // This reruns on new results or a tab change. getOrNull(-1) is null, so with no tab
        // selected the merged list is shown. While a tab is selected, the analytics title is
        // logged again every time results change.
        LaunchedEffect(movieResultViewState, seriesResultViewState, showResultViewState, selectedTabIndex) {
            val selected = resultViewStates.getOrNull(selectedTabIndex)
            displayedResults = selected?.items
                ?: (showResultViewState.items + (seriesResultViewState.items + movieResultViewState.items))
            if (selected != null) {
                onSearchAnalyticsLogs(selected.title)
            }
        }

        // List(3) { it } yields the indices 0, 1 and 2, one per result category.
        if (!isLoading && searchContainer.value.isNotEmpty()) {
            SearchTabs(
                List(3) { it },
                { index -> resultViewStates[index].title },
                selectedIndex = selectedTabIndex,
                onTabClick = { index, _ -> selectedTabIndex = index }
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // While loading, this branch is skipped, so the grid stays visible even when no items
            // have arrived yet.
            if (!isLoading && searchContainer.value.isEmpty()) {
                Text(
                    text = stringResource(R.string.noResultsFound, query),
                    modifier = Modifier.align(Alignment.Center),
                    color = textColorOf(AppTheme.colors.onBackground),
                    fontSize = 16.sp,
                    style = AppTheme.typography.body
                )
            } else {
                // The title stays blank while loading, or when the selected tab has no items.
                ContainerGrid(
                    title = if (!isLoading && displayedResults.isNotEmpty()) stringResource(R.string.searchResultsTitle) else "",
                    items = displayedResults,
                    template = Container.Template.Grid(Container.ItemType.Portrait),
                    onItemClick = { onItemClick(it) },
                    onNextPage = onNextPage,
                    userSubscriptionType = userSubscriptionType,
                    startIndex = 0
                )
            }
        }

        // This copies the pager's scroll flag into local state, so the next effect restarts when a
        // scroll starts or ends.
        LaunchedEffect(pagerState.isScrollInProgress) {
            isScrolling = pagerState.isScrollInProgress
        }
        // When no scroll is in progress, this jumps to the first category with items. For example,
        // empty movies and 4 series give page 1. indexOfFirst returns -1 when all are empty, so
        // nothing scrolls.
        LaunchedEffect(isScrolling, movieResultViewState, seriesResultViewState, showResultViewState) {
            if (!isScrolling) {
                val firstWithResults = listOf(movieResultViewState, seriesResultViewState, showResultViewState)
                    .indexOfFirst { it.items.isNotEmpty() }
                if (firstWithResults >= 0) {
                    pagerState.scrollToPage(firstWithResults)
                }
            }
        }
    }
}
