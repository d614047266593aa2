package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.browse.BrowseSection
import app.browse.BrowseState
import app.browse.BrowseViewModel
import app.browse.onQueryChange
import app1001.common.domain.model.Asset
import tv.app1001.android.R

/** The search graph's deep links (SearchRoutes' patterns), e.g. `app1001://search`. */
object SearchDestination {
    val deepLinks: List<NavDeepLink> = SearchRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }
}

/**
 * The search screen (route [SearchRoutes.route], "search"): BrowseViewModel searches the field's
 * text in movies, TV shows and series once it has the configuration's minimum letters (or is a
 * number).
 */
fun NavGraphBuilder.searchScreen(onItemClick: (Asset) -> Unit, onBack: () -> Unit) {
    composable(SearchRoutes.route) {
        SearchContent(hiltViewModel<BrowseViewModel>(), onItemClick, onBack)
    }
}

/** Stands for app/search/SearchScreen.kt (SearchScreen, SearchResults) until it compiles. */
@Composable
private fun SearchContent(viewModel: BrowseViewModel, onItemClick: (Asset) -> Unit, onBack: () -> Unit) {
    val state = viewModel.state.collectAsState().value as BrowseState
    val query = state.query.text
    // Tab order as SearchEventHandler loads them: movies, TV shows, series; each loads its next
    // page with its own loader.
    val tabs = listOf(state.movies, state.tvShows, state.series)
    val loaders = listOf(viewModel::loadMovies, viewModel::loadGenres, viewModel::loadSeries)
    // -1 until a tab is chosen: then the first tab with results is shown.
    var chosenTab by remember { mutableStateOf(-1) }
    val shownTab = if (chosenTab >= 0) chosenTab else tabs.indexOfFirst { it.items.isNotEmpty() }.coerceAtLeast(0)
    val isLoading = tabs.any { it.isLoading }
    Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("search_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            TextField(
                value = query,
                onValueChange = { text -> viewModel.onQueryChange(text) },
                placeholder = { Text(stringResource(R.string.search)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("search_field"),
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            tabs.forEachIndexed { index, section ->
                TextButton(onClick = { chosenTab = index }, modifier = Modifier.testTag("search_tab_$index")) {
                    Text("${stringResource(section.titleRes)} (${section.items.size})",
                        fontWeight = if (index == shownTab) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        val section: BrowseSection = tabs[shownTab]
        when {
            isLoading -> CircularProgressIndicator(modifier = Modifier.testTag("search_loading"))
            // Only a searched text can have no results: shorter texts are not searched.
            viewModel.isValidQuery(query) && query.isNotEmpty() && tabs.all { it.items.isEmpty() } ->
                Text(stringResource(R.string.noResultsFound, query), modifier = Modifier.testTag("search_no_results"))
            section.items.isNotEmpty() -> Text(stringResource(R.string.searchResultsTitle), fontWeight = FontWeight.Bold)
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f).testTag("search_results")) {
            items(section.items.filterIsInstance<Asset>()) { asset ->
                Text(asset.title, modifier = Modifier.fillMaxWidth().clickable { onItemClick(asset) }.padding(8.dp).testTag("search_item_${asset.id}"))
            }
            // Reaching the end of the list loads the tab's next page.
            if (section.hasMore && !section.isLoading) {
                item {
                    LaunchedEffect(shownTab, section.page) { loaders[shownTab](section.page + 1) }
                }
            }
        }
    }
}
