package show

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.subscription.PackageType
import details.DetailActionButtons
import details.DetailAssetRow
import details.DetailLoadState
import details.DetailTopBar
import details.contentRepository
import details.detailActions
import details.isSignedIn
import details.detailDeepLinks
import details.detailPageViewModel
import details.detailViewModelComponent
import details.sendMainEvent
import sharing.shareAsset
import app.analytics2.ShareProperties
import details.favorites
import downloads.DownloadControl
import app.content.details.AddDownload
import app.content.details.UpdateDownloadOnMobileData
import details.language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The show detail route: AssetNavigator.navigateToAsset opens a show (with comingSoon) or an
 * episode of it (with its season and episode ids).
 */
const val SHOW_ROUTE = "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}"

/**
 * Show detail (DetailsDestination's show branch): the show with its seasons and their episodes,
 * the show's actions, an episodes tab and a more-like-this tab. An episode deep link selects the
 * episode's season and marks the episode; with autoPlay it opens the player on it once. The three
 * event callbacks carry MainViewModel's events, as the movie's do (sendMainEvent).
 */
fun NavGraphBuilder.showScreen(
    page: Page,
    isPlaybackAllowed: Boolean,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    onShareClick: (Any?) -> Unit,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
    userSubscriptionType: Any?,
    castStateFlow: StateFlow<*>,
) {
    composable(
        SHOW_ROUTE,
        arguments = listOf(
            navArgument("assetId") { type = NavType.StringType },
            navArgument("seasonId") { type = NavType.StringType; defaultValue = "" },
            navArgument("episodeId") { type = NavType.StringType; defaultValue = "" },
            navArgument("autoPlay") { type = NavType.BoolType; defaultValue = false },
            navArgument("comingSoon") { type = NavType.BoolType; defaultValue = false },
        ),
        deepLinks = detailDeepLinks(SHOW_ROUTE),
    ) { entry ->
        val arguments = entry.arguments
        ShowDetail(
            page = page,
            showId = arguments?.getString("assetId") ?: "",
            seasonId = arguments?.getString("seasonId") ?: "",
            episodeId = arguments?.getString("episodeId") ?: "",
            autoPlay = arguments?.getBoolean("autoPlay") ?: false,
            comingSoon = arguments?.getBoolean("comingSoon") ?: false,
            packageType = userSubscriptionType as? PackageType ?: PackageType.Free,
            isPlaybackAllowed = isPlaybackAllowed,
            onBack = onBack,
            onItemClick = onItemClick,
            openPlayer = openPlayer,
            onSubscribe = onSubscribe,
            onShareClick = onShareClick,
            onDownloadClick = onDownloadClick,
            onWatchlistClick = onWatchlistClick,
        )
    }
}

/**
 * Stands for app/details (ShowPageScreens, TabPagerContent, ShowDetailsContent) until they
 * compile: the plainest view of the show detail job.
 */
@Composable
private fun ShowDetail(
    page: Page,
    showId: String,
    seasonId: String,
    episodeId: String,
    autoPlay: Boolean,
    comingSoon: Boolean,
    packageType: PackageType,
    isPlaybackAllowed: Boolean,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    onShareClick: (Any?) -> Unit,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
) {
    val component = detailViewModelComponent()
    val context = LocalContext.current
    val viewModel = detailPageViewModel(page, showId, seasonId, 0L, 0L)
    val pageState by viewModel.state.collectAsState()
    val favorites = remember(component) { component.favorites() }
    var attempt by remember { mutableIntStateOf(0) }
    val show by produceState<Result<Show>?>(null, showId, attempt) {
        value = null
        value = withContext(Dispatchers.IO) { component.contentRepository().fetchFeed(showId) }
    }
    val similar by produceState(emptyList<Asset>(), showId) {
        value = withContext(Dispatchers.IO) {
            component.contentRepository().loadCarouselAssets(showId, component.language()).map { it.items }.getOrDefault(emptyList())
        }
    }
    val isFavorite by remember(showId) { favorites.observeFavoriteById(showId) }.collectAsState(false)
    val signedIn = isSignedIn()
    // The deep link's season, else the season holding the deep link's episode, else the first.
    var selectedSeasonId by rememberSaveable { mutableStateOf(seasonId) }
    var tab by rememberSaveable { mutableIntStateOf(0) }

    Column(Modifier.verticalScroll(rememberScrollState()).testTag("show_detail")) {
        val loaded = show?.getOrNull()
        DetailTopBar(loaded?.title ?: "", onBack)
        if (loaded == null) {
            DetailLoadState(isError = show?.isFailure == true, onRetry = { attempt++ })
        } else {
            val season = loaded.seasons.firstOrNull { it.id == selectedSeasonId }
                ?: loaded.seasons.firstOrNull { s -> s.episodes.any { it.id == episodeId } }
                ?: loaded.seasons.firstOrNull()
            val linkedEpisode = loaded.seasons.flatMap { it.episodes }.firstOrNull { it.id == episodeId }
            // Play starts the deep link's episode, else the selected season's first.
            val episodeToPlay = linkedEpisode ?: season?.episodes?.firstOrNull()
            val actions = if (comingSoon) {
                listOf(Action.Favorite(loaded, isFavorite), Action.Share(loaded))
            } else {
                detailActions(loaded, packageType, signedIn, isPlaybackAllowed && episodeToPlay != null, loaded.trailer, isFavorite)
            }
            val play = { episode: Episode -> openPlayer(createMedia(loaded, episode)) }
            var autoPlayed by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(loaded, actions) {
                val canPlay = actions.any { it is Action.Play && it.isEnabled }
                if (autoPlay && !autoPlayed && canPlay && linkedEpisode != null) {
                    autoPlayed = true
                    play(linkedEpisode)
                }
            }
            Text(loaded.description)
            if (comingSoon) Text("Coming soon", Modifier.testTag("show_coming_soon"))
            val playAllowed = actions.any { it is Action.Play && it.isEnabled }
            DetailActionButtons(actions) { action ->
                when (action) {
                    is Action.Play -> episodeToPlay?.let(play)
                    is Action.PlayTrailer -> openPlayer(createMediaTrailer(loaded.trailer))
                    is Action.Favorite -> viewModel.updateFavorite(loaded, !isFavorite)
                    is Action.Share -> shareAsset(loaded, context, ShareProperties.SERIES)
                    Action.Subscribe -> onSubscribe()
                    else -> sendMainEvent(action, onShareClick, onDownloadClick, onWatchlistClick)
                }
            }
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, modifier = Modifier.testTag("show_tab_episodes"), text = { Text("Episodes") })
                Tab(selected = tab == 1, onClick = { tab = 1 }, modifier = Modifier.testTag("show_tab_similar"), text = { Text("More like this") })
            }
            if (tab == 0) {
                Row {
                    loaded.seasons.forEach { s ->
                        TextButton(onClick = { selectedSeasonId = s.id }, modifier = Modifier.testTag("show_season_${s.id}")) {
                            Text(if (s.id == season?.id) "[${s.title}]" else s.title)
                        }
                    }
                }
                season?.episodes?.forEach { episode ->
                    Row(Modifier.testTag("show_episode_${episode.id}")) {
                        Text(if (episode.id == episodeId) "> ${episode.title}" else episode.title)
                        Button(onClick = { play(episode) }, enabled = playAllowed, modifier = Modifier.testTag("show_episode_play_${episode.id}")) {
                            Text("Play")
                        }
                        DownloadControl(episode.id, playAllowed, { AddDownload(loaded, episode) }, UpdateDownloadOnMobileData.INSTANCE, null)
                    }
                }
            } else {
                DetailAssetRow("More like this", similar, onItemClick)
            }
        }
        pageState.content.containers.forEach { DetailAssetRow(it.title, it.items, onItemClick) }
    }
}
