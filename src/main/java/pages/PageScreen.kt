package pages

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.account.usecase.EpisodeRepositoryImpl
import app.account2.ContentRepositoryImpl
import app.bootstrap.ViewModelComponent
import app.browse.ContainerState
import app.home.cms.ContainerEventHandler
import app.home.cms.ContainerListViewModel
import app.home.cms.OnFetchFromContainer
import app.home.viewmodel.ContainersViewState
import app.page.viewmodel.PageAction
import app.page.viewmodel.PageState
import app.page.viewmodel.PageViewModel
import app.page.viewmodel.PageViewModelFactory
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ViewAll
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import navigation.NavigationMenuMapper
import routes.routeDeepLinks
import tv.app1001.android.R

/** The route of a menu page: NavigationMenuMapper's "page/{pageId}" with the page's id filled in. */
fun pageRoute(page: Page): String = "page/{pageId}".replace("{pageId}", page.id)

/**
 * A CMS (modular) page of the bottom menu at [pageRoute]: [PageViewModel] fills its containers (a page of
 * one grid: its [ContainerListViewModel]);
 * an item opens its asset ([onItemClick]), a continue-watching item plays ([onPlayClick]), a row's
 * "see all" opens its grid ([onSeeAllClick]), the page's top menu opens other pages ([onPageClick]).
 * The page loads again when the user signs in or out.
 */
fun NavGraphBuilder.pageScreen(
    page: Page,
    onRetryAppInit: () -> Unit,
    authStateFlow: StateFlow<*>,
    onItemClick: (Asset) -> Unit,
    onPlayClick: (Any?) -> Unit,
    onSeeAllClick: (Asset) -> Unit,
    isAuthenticated: Boolean,
    onMenuClick: (Any?) -> Unit,
    onPageClick: (String) -> Unit,
    onSubscribeClick: () -> Unit,
) {
    val route = pageRoute(page)
    composable(route, deepLinks = routeDeepLinks(route).map { link -> navDeepLink { uriPattern = link } }) { entry ->
        // A page of one grid is ContainerSectionKt's grid branch, on the page's ContainerListViewModel.
        if (page.containers.singleOrNull()?.template is Container.Template.Grid) {
            return@composable ContainerGridPage(page, rememberContainerListViewModel(entry, page), onItemClick)
        }
        val viewModel = rememberPageViewModel(entry, page)
        LaunchedEffect(viewModel) {
            // The first value is the state the page was loaded under.
            authStateFlow.drop(1).distinctUntilChanged().collect { viewModel.processEvent(PageAction) }
        }
        PageScreen(viewModel, isAuthenticated, onRetryAppInit, onItemClick, onPlayClick, onSeeAllClick, onPageClick)
    }
}

/**
 * The page's [PageViewModel] in [entry]'s store, built by PageViewModelFactory from the activity's
 * component (app.bootstrap.ViewModelComponent), as the program builds it.
 */
@Composable
fun rememberPageViewModel(entry: NavBackStackEntry, page: Page): PageViewModel {
    val component = EntryPoints.get(LocalContext.current.activity(), ViewModelComponent::class.java)
    return viewModel(
        viewModelStoreOwner = entry,
        factory = PageViewModelFactory(component, page, page.title, "", 0L, 0L),
    )
}

/**
 * The one-grid page's [ContainerListViewModel] in [entry]'s store, built from the activity's component
 * (no factory in the files builds it).
 */
@Composable
fun rememberContainerListViewModel(entry: NavBackStackEntry, page: Page): ContainerListViewModel {
    val graph = EntryPoints.get(LocalContext.current.activity(), ViewModelComponent::class.java).activityScope.component
    return viewModel(viewModelStoreOwner = entry, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ContainerListViewModel(
            page.containers,
            EpisodeRepositoryImpl(graph.createContentService(), graph.contentRepositoryProvider.get() as ContentRepositoryImpl, graph.createMediaSessionManager()),
            graph.userSessionStore(),
        ) as T
    })
}

/**
 * Stands for app/home/cms/ContainerSectionKt's one-grid branch and ContainerComposables.ContainerGrid
 * (decompiled Compose): the load's error with a retry (the row loaded again) or the empty text, from
 * [viewModel]'s load state; else the grid of the page's container from its row state, whose end asks for
 * the next page at the item count (OnFetchFromContainer through ContainerEventHandler).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ContainerGridPage(page: Page, viewModel: ContainerListViewModel, onItemClick: (Asset) -> Unit) {
    val load by (viewModel.loadState as StateFlow<ContainersViewState>).collectAsState()
    val row by (viewModel.containerStateFlows.values.first() as StateFlow<ContainerState>).collectAsState()
    val events = remember(viewModel) { ContainerEventHandler(viewModel) }
    val items = row.items as List<Asset>
    Column(Modifier.fillMaxSize().testTag("page_${page.id}")) {
        when {
            load.isError -> {
                Text(stringResource(R.string.error_no_backend), Modifier.testTag("pageError"))
                Button(onClick = { events(OnFetchFromContainer(row.container, 0)) }, modifier = Modifier.testTag("pageRetry")) {
                    Text(stringResource(R.string.tryAgain))
                }
            }
            load.hasNoContent -> Text(stringResource(R.string.noContent), Modifier.padding(16.dp).testTag("containerEmpty_0"))
            row.isLoading && items.isEmpty() -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("pageLoading"))
            }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                item { Text(row.container.title, Modifier.padding(horizontal = 16.dp).testTag("containerTitle_0")) }
                gridRows(0, items, row.container.template.itemType, onItemClick)
                if (row.hasMore) item { LoadMore(0, items.size) { events(OnFetchFromContainer(row.container, items.size)) } }
            }
        }
    }
}

/** The activity this context is, or wraps. */
internal tailrec fun Context.activity(): Activity =
    this as? Activity ?: (this as ContextWrapper).baseContext.activity()

/** Stands for app/ui/page/PageScreenContent.kt (PageContent) until it compiles. */
@Composable
private fun PageScreen(
    viewModel: PageViewModel,
    isAuthenticated: Boolean,
    onRetryAppInit: () -> Unit,
    onItemClick: (Asset) -> Unit,
    onPlayClick: (Any?) -> Unit,
    onSeeAllClick: (Asset) -> Unit,
    onPageClick: (String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val page = state.content
    // The page's top menu: entries shown only signed in, or only signed out, as the CMS says.
    val menus = page.navigationMenus.filter {
        if (isAuthenticated) !it.hiddenWhenUserAuthenticated else !it.requireAuthentication
    }
    Column(Modifier.fillMaxSize().testTag("page_${page.id}")) {
        if (menus.isNotEmpty()) {
            LazyRow {
                items(menus) { menu ->
                    TextButton(
                        onClick = { onPageClick(NavigationMenuMapper().toNavigationItem(menu).route) },
                        modifier = Modifier.testTag("pageMenu_${menu.page.id}"),
                    ) { Text(menu.title) }
                }
            }
        }
        PageStatus(
            state,
            // A page without containers came empty from the CMS: the app's start loads it again.
            onRetry = if (page.containers.isEmpty()) onRetryAppInit else ({ viewModel.processEvent(PageAction) }),
        ) {
            LazyColumn(Modifier.fillMaxSize()) {
                containers(state, onItemClick, onPlayClick, onSeeAllClick, viewModel::loadNextPage)
            }
        }
    }
}

/** The loading indicator, the retry of a failed page, or the [content]. */
@Composable
fun PageStatus(state: PageState, onRetry: () -> Unit, content: @Composable () -> Unit) {
    when {
        state.isLoading && state.content.containers.all { it.items.isEmpty() } -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("pageLoading"))
        }
        state.isError || state.content.containers.isEmpty() -> Column(
            Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally,
        ) {
            // As the page section shows a failed load (ContainerSectionKt): its error text and retry.
            if (state.isError) Text(stringResource(R.string.error_no_backend), Modifier.testTag("pageError"))
            Button(onClick = onRetry, modifier = Modifier.testTag("pageRetry")) {
                Text(stringResource(R.string.tryAgain))
            }
        }
        else -> content()
    }
}

/**
 * Each container of the page under its title: a hero or carousel as a row, a grid as rows of
 * items; a continue-watching item plays, any other opens. A paged container loads its next page
 * when its end is shown (or on its "more" button); a see-all row offers its grid.
 */
fun LazyListScope.containers(
    state: PageState,
    onItemClick: (Asset) -> Unit,
    onPlayClick: (Any?) -> Unit,
    onSeeAllClick: (Asset) -> Unit,
    onLoadMore: (Int) -> Unit,
) {
    state.content.containers.forEachIndexed { index, container ->
        // The continue-watching row is left out while it is empty (nothing watched yet).
        if (container.items.isEmpty() && container.template.itemType == Container.ItemType.ContinueWatching) return@forEachIndexed
        val click = { asset: Asset ->
            if (container.template.itemType == Container.ItemType.ContinueWatching) onPlayClick(asset) else onItemClick(asset)
        }
        val more = index in state.morePages
        item(key = "title_$index") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(container.title, Modifier.weight(1f).testTag("containerTitle_$index"))
                if (container.isViewAll) {
                    TextButton(
                        onClick = { onSeeAllClick(ViewAll(id = container.query, title = container.title, action = container.query)) },
                        modifier = Modifier.testTag("seeAll_$index"),
                    ) { Text(stringResource(R.string.seeAll)) }
                }
            }
        }
        // A loaded container without items shows the section's empty text (ContainerSectionKt).
        if (container.items.isEmpty() && !state.isLoading) {
            item(key = "empty_$index") { Text(stringResource(R.string.noContent), Modifier.padding(horizontal = 16.dp).testTag("containerEmpty_$index")) }
        } else if (container.template is Container.Template.Grid) {
            gridRows(index, container.items, container.template.itemType, click)
            if (more) item(key = "more_$index") { LoadMore(index, container.items.size, onLoadMore) }
        } else {
            item(key = "row_$index") {
                LazyRow(Modifier.testTag("container_$index")) {
                    items(container.items) { asset -> AssetTile(asset, click) }
                    if (more) item { LoadMore(index, container.items.size, onLoadMore) }
                }
            }
        }
    }
}

/** The container at [index]'s [assets] as rows of a grid: three portrait items a row, else two. */
internal fun LazyListScope.gridRows(index: Int, assets: List<Asset>, itemType: Container.ItemType?, onClick: (Asset) -> Unit) {
    val columns = if (itemType == Container.ItemType.Portrait) 3 else 2
    assets.chunked(columns).forEachIndexed { row, chunk ->
        item(key = "grid_${index}_$row") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                chunk.forEach { asset -> AssetTile(asset, onClick, Modifier.weight(1f)) }
                repeat(columns - chunk.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

/** The next page of the container at [index] is asked for once this shows, and on its button. */
@Composable
private fun LoadMore(index: Int, loaded: Int, onLoadMore: (Int) -> Unit) {
    LaunchedEffect(index, loaded) { onLoadMore(index) }
    TextButton(onClick = { onLoadMore(index) }, modifier = Modifier.testTag("loadMore_$index")) {
        Text(stringResource(R.string.loadMore))
    }
}

/** One asset: its artwork (the first of its images, loaded by Coil) over its title, a tap opens it. */
@Composable
fun AssetTile(asset: Asset, onClick: (Asset) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.clickable { onClick(asset) }.padding(12.dp).testTag("asset_${asset.id}")) {
        asset.images.firstOrNull()?.url?.takeIf { it.isNotEmpty() }?.let { url ->
            AsyncImage(url, null, Modifier.size(96.dp, 54.dp).testTag("artwork_${asset.id}"), contentScale = ContentScale.Crop)
        }
        Text(asset.displayTitle)
    }
}
