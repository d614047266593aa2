package screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.page.viewmodel.PageViewModel
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import gl.MyContentRoutes
import pages.AssetTile
import pages.containers
import pages.rememberPageViewModel
import tv.app1001.android.R

/**
 * My Content at MyContentRoutes.route ("my-content"): the continue-watching row (the device's
 * watch progress) and the user's favourites in movies, series and TV shows, each removable, through
 * [PageViewModel] over [page] with one continue-watching container. An item opens
 * ([onItemClick]); [onSubscribe] is the graph's subscription callback, which this view does not
 * offer yet.
 */
fun NavGraphBuilder.myContentScreen(
    page: Page,
    onItemClick: (Asset) -> Unit,
    onBack: () -> Unit,
    onSubscribe: () -> Unit,
) {
    composable(MyContentRoutes.route, deepLinks = MyContentRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }) { entry ->
        val continueWatching = Container(stringResource(R.string.continueWatching), Container.Template.Carousel(Container.ItemType.ContinueWatching))
        val viewModel = rememberPageViewModel(entry, page.copy(containers = listOf(continueWatching)))
        LaunchedEffect(viewModel) {
            // Back on the screen: the progress may have changed while it was away.
            if (!viewModel.state.value.isLoading) viewModel.load()
        }
        MyContent(viewModel, onItemClick, onBack)
    }
}

/** Stands for app/home/pager/MyContentKt.kt (SubscribeSheet, ContainerPager) until it compiles. */
@Composable
private fun MyContent(viewModel: PageViewModel, onItemClick: (Asset) -> Unit, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val favoritesFlow = remember(viewModel) { viewModel.favorites() }
    val favorites by favoritesFlow.collectAsState(emptyList())
    // The modules as the program groups them: sport series go with the TV shows.
    val movies = favorites.filterIsInstance<Movie>()
    val shows = favorites.filterIsInstance<Show>()
    val series = shows.filter { it.subtype == ShowSubType.SERIES && !it.premiumContentType.isSport() }
    val tvShows = shows.filter { it.subtype == ShowSubType.TV_SHOW || it.subtype == ShowSubType.SERIES && it.premiumContentType.isSport() }
    Column(Modifier.fillMaxSize().testTag("myContent")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("back")) { Text("<") }
            Text(state.content.title)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            containers(state, onItemClick, { onItemClick(it as Asset) }, onItemClick, viewModel::loadNextPage)
            item { Text(stringResource(R.string.favorites), Modifier.padding(16.dp)) }
            if (favorites.isEmpty()) {
                item { Text(stringResource(R.string.myContentEmptyText), Modifier.padding(16.dp).testTag("myContentEmpty")) }
            }
            module(R.string.movies, movies, onItemClick, viewModel)
            module(R.string.series, series, onItemClick, viewModel)
            module(R.string.tvShows, tvShows, onItemClick, viewModel)
        }
    }
}

/** One favourites module under its title; each item opens, or leaves the favourites on remove. */
private fun androidx.compose.foundation.lazy.LazyListScope.module(
    @StringRes title: Int,
    assets: List<Asset>,
    onItemClick: (Asset) -> Unit,
    viewModel: PageViewModel,
) {
    if (assets.isEmpty()) return
    item { Text(stringResource(title), Modifier.padding(horizontal = 16.dp)) }
    items(assets) { asset ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AssetTile(asset, onItemClick, Modifier.weight(1f))
            TextButton(onClick = { viewModel.updateFavorite(asset, false) }, modifier = Modifier.testTag("remove_${asset.id}")) {
                Text(stringResource(R.string.removeItem))
            }
        }
    }
}
