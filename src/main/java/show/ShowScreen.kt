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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics2.ShareProperties
import app.bootstrap.ProviderD
import app.content.details.AddDownload
import app.content.details.EpisodeViewModel
import app.content.details.ShowDetailViewModelFactory
import app.content.details.UpdateDownloadOnMobileData
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.updateEpisodesShowTitle
import details.DetailActionButtons
import details.DetailAssetRow
import details.DetailLoadState
import details.DetailTopBar
import details.detailDeepLinks
import details.detailViewModelComponent
import details.sendMainEvent
import downloads.DownloadControl
import kotlinx.coroutines.flow.StateFlow
import sharing.shareAsset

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
 * compile: the plainest view of the show detail job, showing EpisodeViewModel's state (loading,
 * error with its retry, the show, its tabs, the selected season with its episodes, the
 * recommendations) and the actions its updaters build; a season goes to selectSeason, favourite
 * to onAssetSelected. With autoPlay the episode the view model picked (the deep link's) plays once.
 */
@Composable
private fun ShowDetail(
    page: Page,
    showId: String,
    seasonId: String,
    episodeId: String,
    autoPlay: Boolean,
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
    // DetailsDestination hands the show's factory the graph's purchase provider (ProviderD), the
    // route's autoPlay and its own flag (the destination's isPlaybackAllowed), which
    // EpisodeViewModel keeps as autoStart and isTrailer.
    val viewModel = viewModel<EpisodeViewModel>(
        key = "show/$showId/$seasonId/$episodeId",
        factory = ShowDetailViewModelFactory(component.purchaseProvider.get() as ProviderD, page, showId, seasonId, episodeId, autoPlay, isPlaybackAllowed),
    )
    val state = viewModel.uiState.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    val actions = viewModel.actionsState.collectAsState().value.actions as List<Action>
    @Suppress("UNCHECKED_CAST")
    val tabs = state.tabs as List<ContentDetailsTabType>
    var tab by rememberSaveable { mutableStateOf(ContentDetailsTabType.EPISODES) }

    Column(Modifier.verticalScroll(rememberScrollState()).testTag("show_detail")) {
        val show = state.show
        DetailTopBar(if (state.isLoading || state.isError) "" else show.title, onBack)
        if (state.isLoading || state.isError) {
            DetailLoadState(isError = state.isError, onRetry = { viewModel.loadContent() })
        } else {
            val play = { episode: Episode -> openPlayer(createMedia(show, episode)) }
            val playAllowed = actions.any { it is Action.Play && it.isEnabled }
            var autoPlayed by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(state.latestWatchedEpisode, playAllowed) {
                val episode = state.latestWatchedEpisode
                if (viewModel.autoStart && !autoPlayed && playAllowed && episode != null && episode.id == episodeId) {
                    autoPlayed = true
                    play(episode)
                }
            }
            Text(show.description)
            if (show.isComingSoonContent) Text("Coming soon", Modifier.testTag("show_coming_soon"))
            DetailActionButtons(actions) { action ->
                when (action) {
                    is Action.Play -> (action.asset as? Episode)?.let(play)
                    is Action.SeasonAndEpisode -> tab = ContentDetailsTabType.EPISODES
                    is Action.PlayTrailer -> openPlayer(createMediaTrailer(show.trailer))
                    is Action.Favorite -> viewModel.onAssetSelected(show, !show.isFavorite)
                    is Action.Share -> shareAsset(show, context, ShareProperties.SERIES)
                    Action.Subscribe -> onSubscribe()
                    else -> sendMainEvent(action, onShareClick, onDownloadClick, onWatchlistClick)
                }
            }
            if (tabs.isNotEmpty()) {
                val selected = tabs.indexOf(tab).coerceAtLeast(0)
                TabRow(selectedTabIndex = selected) {
                    tabs.forEach { type ->
                        Tab(selected = tabs[selected] == type, onClick = { tab = type },
                            modifier = Modifier.testTag("show_tab_${type.name.lowercase()}"), text = { Text(type.label()) })
                    }
                }
                when (tabs[selected]) {
                    ContentDetailsTabType.EPISODES -> {
                        Row {
                            show.seasons.forEach { s ->
                                TextButton(onClick = { viewModel.selectSeason(s) }, modifier = Modifier.testTag("show_season_${s.id}")) {
                                    Text(if (s.id == state.selectedSeason.id) "[${s.title}]" else s.title)
                                }
                            }
                        }
                        // Episodes get the show's title before they are listed (as TabPagerContent does).
                        state.selectedSeason.episodes.updateEpisodesShowTitle(show.title).forEach { episode ->
                            Row(Modifier.testTag("show_episode_${episode.id}")) {
                                Text(if (episode.id == state.latestWatchedEpisode?.id) "> ${episode.title}" else episode.title)
                                Button(onClick = { play(episode) }, enabled = playAllowed, modifier = Modifier.testTag("show_episode_play_${episode.id}")) {
                                    Text("Play")
                                }
                                DownloadControl(episode.id, playAllowed, { AddDownload(show, episode) }, UpdateDownloadOnMobileData.INSTANCE, null)
                            }
                        }
                    }
                    ContentDetailsTabType.RECOMMENDATIONS -> {
                        state.page.containers.forEach { DetailAssetRow(it.title, it.items, onItemClick) }
                        if (state.showTrailerWithinMoreTab) TrailerButton { openPlayer(createMediaTrailer(show.trailer)) }
                    }
                    ContentDetailsTabType.TRAILER -> TrailerButton { openPlayer(createMediaTrailer(show.trailer)) }
                }
            }
        }
    }
}

/** A tab's title, as the show's tab row names them. */
private fun ContentDetailsTabType.label(): String = when (this) {
    ContentDetailsTabType.EPISODES -> "Episodes"
    ContentDetailsTabType.RECOMMENDATIONS -> "More like this"
    ContentDetailsTabType.TRAILER -> "Trailer"
}

/** The trailer tab's (or the more tab's) trailer. */
@Composable
private fun TrailerButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag("show_trailer")) { Text("Watch trailer") }
}
