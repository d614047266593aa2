package catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.bootstrap.ProviderOfComponent
import app.bootstrap.ViewModelComponent
import app.episodes.viewmodel.CategoryDataState
import app.episodes.viewmodel.CategoryViewModel
import app.episodes.viewmodel.CategoryViewModelFactory
import app.episodes.viewmodel.OnLoadNextPage
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Category
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import pages.activity
import pages.gridRows
import routes.routeDeepLinks
import tv.app1001.android.R

/** Pattern to use in [NavHost]: AssetNavigator's route of a Category asset. */
const val CATEGORY_ROUTE = "category/{categoryId}?type={categoryType}&title={categoryTitle}"

/**
 * A category (a Category asset of a row) at [CATEGORY_ROUTE] on its [CategoryViewModel], built as
 * app/ui/screens/ScreenContentLambda (kind 1) builds it: CategoryViewModelFactory over the
 * activity component's view-model factory (ProviderOfComponent) with [page] (the CMS's category
 * page that the graph passes) and the route's title, id and type; an item opens ([onItemClick]).
 */
fun NavGraphBuilder.categoryScreen(
    page: Page,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
) {
    composable(
        CATEGORY_ROUTE,
        listOf(
            navArgument("categoryId") { type = NavType.StringType },
            navArgument("categoryType") { type = NavType.StringType; defaultValue = Category.Type.MOVIE.name },
            navArgument("categoryTitle") { type = NavType.StringType; defaultValue = "" },
        ),
        routeDeepLinks(CATEGORY_ROUTE).map { link -> navDeepLink { uriPattern = link } },
    ) { entry ->
        val args = entry.arguments
        val categoryId = args?.getString("categoryId") ?: ""
        val type = args?.getString("categoryType") ?: ""
        val title = args?.getString("categoryTitle") ?: ""
        val component = EntryPoints.get(LocalContext.current.activity(), ViewModelComponent::class.java)
        val viewModel = viewModel<CategoryViewModel>(
            viewModelStoreOwner = entry,
            factory = CategoryViewModelFactory(component.loginProvider.get() as ProviderOfComponent, page, title, categoryId, type),
        )
        val state by viewModel.uiState.collectAsState()
        ListGrid(state, onBack, onItemClick) { viewModel.onAction(OnLoadNextPage(it)) }
    }
}

/**
 * Stands for the category screen of app/ui/screens/ScreenContentLambda (kind 1,
 * `ScreenShortcuts.categoryScreen`, absent) and the see-all screen of
 * app/ui/screens/NavRouteContent (kind 2) until they compile: the grid state's title and its items
 * in a grid of its template, the next page ([onLoadPage] at the state's offset: OnLoadNextPage,
 * FetchAssetsFromQuery) once the grid's end shows while more pages follow, a failed load's error
 * with its retry (the same page again).
 */
@Composable
internal fun ListGrid(state: CategoryDataState, onBack: () -> Unit, onItemClick: (Asset) -> Unit, onLoadPage: (Int) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("back")) { Text("<") }
            Text(state.title ?: "", Modifier.testTag("gridTitle"))
        }
        when {
            state.items.isEmpty() && state.isLoading -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("pageLoading"))
            }
            state.items.isEmpty() && state.isError -> Column(
                Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.error_no_backend), Modifier.testTag("pageError"))
                Button(onClick = { onLoadPage(state.offset) }, modifier = Modifier.testTag("pageRetry")) {
                    Text(stringResource(R.string.tryAgain))
                }
            }
            else -> LazyColumn(Modifier.fillMaxSize()) { grid(state, onItemClick, onLoadPage) }
        }
    }
}

/** The state's items in rows of its template's columns, then the next page's request while more follow. */
private fun androidx.compose.foundation.lazy.LazyListScope.grid(
    state: CategoryDataState,
    onItemClick: (Asset) -> Unit,
    onLoadNextPage: (Int) -> Unit,
) {
    gridRows(0, (state.items as List<*>).filterIsInstance<Asset>(), state.template?.itemType, onItemClick)
    if (state.hasMorePage) item(key = "more") {
        // Asked for once per offset, when the grid's end shows and no page is loading.
        LaunchedEffect(state.offset) { if (!state.isLoading) onLoadNextPage(state.offset) }
        TextButton(onClick = { onLoadNextPage(state.offset) }, modifier = Modifier.testTag("loadMore")) {
            Text(stringResource(R.string.loadMore))
        }
    }
}
