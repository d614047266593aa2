package catalog

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType
import app.page.viewmodel.PageAction
import app.page.viewmodel.PageViewModel
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.StateFlow
import pages.PageStatus
import pages.containers
import pages.rememberPageViewModel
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
 * The see-all grid at [CollectionDestination.route]: [PageViewModel] over [page] holding one grid
 * container of the route's query, paged as it scrolls. Live and continue-watching items play
 * ([onPlayClick]); others open ([onItemClick]).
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
        val itemType = when {
            type == ContainerType.CONTINUE_WATCHING.name -> Container.ItemType.ContinueWatching
            layout == ContainerLayout.PORTRAIT.name -> Container.ItemType.Portrait
            layout == ContainerLayout.CATEGORY.name -> Container.ItemType.Category
            else -> Container.ItemType.Wide
        }
        val grid = Container(title, Container.Template.Grid(itemType), query = query, isLiveContent = live)
        val viewModel = rememberPageViewModel(entry, page.copy(title = title, containers = listOf(grid)))
        val open: (Asset) -> Unit = if (live || itemType == Container.ItemType.ContinueWatching) onPlayClick else onItemClick
        GridScreen(viewModel, title, onBack, open)
    }
}

/** Stands for the see-all screen of app/ui/screens/NavRouteContent.kt (kind 2) until it compiles. */
@Composable
internal fun GridScreen(viewModel: PageViewModel, title: String, onBack: () -> Unit, onItemClick: (Asset) -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("back")) { Text("<") }
            Text(title, Modifier.testTag("gridTitle"))
        }
        PageStatus(state, onRetry = { viewModel.processEvent(PageAction) }) {
            LazyColumn(Modifier.fillMaxSize()) {
                containers(state, onItemClick, { onItemClick(it as Asset) }, onItemClick, viewModel::loadNextPage, state.content.containers.size > 1)
            }
        }
    }
}
