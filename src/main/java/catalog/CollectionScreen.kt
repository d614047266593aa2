package catalog

import android.net.Uri
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType
import app.bootstrap.ProviderD
import app.bootstrap.ViewModelComponent
import app.episodes.viewmodel.FetchAssetsFromQuery
import app.episodes.viewmodel.SectionViewModelFactory
import app.episodes.viewmodel.SeriesViewModel
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.EntryPoints
import pages.activity
import routes.routeDeepLinks

/**
 * The see-all grid of a row: its title, the catalog query that fills it, what it holds
 * (ContainerType: a row's query, continue watching, more-like-this), its item layout
 * (ContainerLayout) and whether its items are live.
 */
object CollectionDestination {
    const val TITLE = "categoryTitle"
    const val QUERY = "categoryQuery"
    const val TYPE = "viewAllType"
    const val TEMPLATE = "containerTemplate"
    const val LIVE = "liveContent"

    // Pattern to use in [NavHost]
    const val route = "view_all/{$TITLE}?$QUERY={$QUERY}&$TYPE={$TYPE}&$TEMPLATE={$TEMPLATE}&$LIVE={$LIVE}"

    val arguments = listOf(
        navArgument(TITLE) { type = NavType.StringType },
        navArgument(QUERY) { type = NavType.StringType; defaultValue = "" },
        navArgument(TYPE) { type = NavType.StringType; defaultValue = ContainerType.CATEGORY.name },
        navArgument(TEMPLATE) { type = NavType.StringType; defaultValue = ContainerLayout.CATEGORY.name },
        navArgument(LIVE) { type = NavType.BoolType; defaultValue = false },
    )

    // Deep links for this route
    val deepLinks = routeDeepLinks(route).map { link -> navDeepLink { uriPattern = link } }

    /**
     * The route to one see-all grid. A "/" of the title is sent as "_" (the title is a path
     * segment); the screen turns it back.
     */
    fun buildRoute(title: String, query: String, type: ContainerType, layout: ContainerLayout, liveContent: Boolean): String =
        route.replace("{$TITLE}", Uri.encode(title.replace("/", "_")))
            .replace("{$QUERY}", Uri.encode(query))
            .replace("{$TYPE}", type.name)
            .replace("{$TEMPLATE}", layout.name)
            .replace("{$LIVE}", liveContent.toString())
}

/**
 * The see-all grid at [CollectionDestination.route] on its SeriesViewModel, built as
 * app/ui/screens/NavRouteContent (kind 2) builds it: SectionViewModelFactory over the activity
 * component's section factory (ProviderD) with [page] and the route's title, query, list type and
 * layout, paged as it scrolls. Live and continue-watching items play ([onPlayClick]); others open
 * ([onItemClick]).
 */
fun NavGraphBuilder.collectionScreen(
    page: Page,
    userSubscriptionTypeFlow: StateFlow<*>,
    onBack: () -> Unit,
    onPlayClick: (Any?) -> Unit,
    onItemClick: (Asset) -> Unit,
) {
    composable(CollectionDestination.route, CollectionDestination.arguments, CollectionDestination.deepLinks) { entry ->
        val args = entry.arguments
        val title = args?.getString(CollectionDestination.TITLE)?.replace("_", "/") ?: ""
        val query = args?.getString(CollectionDestination.QUERY) ?: ""
        val type = args?.getString(CollectionDestination.TYPE) ?: ""
        val layout = args?.getString(CollectionDestination.TEMPLATE) ?: ""
        val live = args?.getBoolean(CollectionDestination.LIVE) ?: false
        val component = EntryPoints.get(LocalContext.current.activity(), ViewModelComponent::class.java)
        val viewModel = viewModel<SeriesViewModel>(
            viewModelStoreOwner = entry,
            factory = SectionViewModelFactory(component.purchaseProvider.get() as ProviderD, page, title, query, type, layout),
        )
        val state by viewModel.uiState.collectAsState()
        val open: (Asset) -> Unit = if (live || type == ContainerType.CONTINUE_WATCHING.name) onPlayClick else onItemClick
        ListGrid(state, onBack, open) { viewModel.onAction(FetchAssetsFromQuery(it)) }
    }
}
