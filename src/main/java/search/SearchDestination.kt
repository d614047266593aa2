package search

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.search.SearchScreen
import app1001.common.domain.model.Asset

/** The search graph's deep links (SearchRoutes' patterns), e.g. `app1001://search`. */
object SearchDestination {
    val deepLinks: List<NavDeepLink> = SearchRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }
}

/**
 * The search screen (route [SearchRoutes.route], "search"): SearchScreen over BrowseViewModel, which
 * searches the field's text in movies, TV shows and series once it has the configuration's minimum
 * letters (or is a number).
 */
fun NavGraphBuilder.searchScreen(onItemClick: (Asset) -> Unit, onBack: () -> Unit) {
    composable(SearchRoutes.route) {
        SearchScreen(viewModel = hiltViewModel(), onItemClick = onItemClick, onNavUp = onBack)
    }
}
