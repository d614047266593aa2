package movie

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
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
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.subscription.PackageType
import details.DetailActionButtons
import details.DetailAssetRow
import details.DetailLoadState
import details.DetailTopBar
import details.contentRepository
import details.detailDeepLinks
import details.detailViewModelComponent
import details.sendMainEvent
import sharing.shareAsset
import app.analytics2.ShareProperties
import downloads.DownloadControl
import app.movie.AddDownload
import app.movie.MovieDetailViewModel
import app.movie.MovieDetailViewModelFactory
import app.movie.MovieDetailViewState
import app.movie.RefreshMovieDetails
import app.bootstrap.ProviderC
import androidx.lifecycle.viewmodel.compose.viewModel
import details.viewstate.ActionsViewState
import app.movie.CloseDownloadOverMobileDataDialog
import app.movie.UpdateDownloadOnMobileData
import details.language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The movie detail route: AssetNavigator.navigateToAsset opens "movie/<id>?autoPlay=false". */
const val MOVIE_ROUTE = "movie/{assetId}?autoPlay={autoPlay}"

/**
 * Movie detail (DetailsDestination's movie branch): the movie by its id, its actions (play,
 * trailer, favourite, share) and more like this. autoPlay opens the
 * player once the movie is there. AppNavGraph forwards onShareClick, onDownloadClick and
 * onWatchlistClick to MainViewModel's events: they carry a partner's content click, the sign-in
 * prompt of watch-for-free and the restricted-content notice (sendMainEvent).
 */
fun NavGraphBuilder.movieScreen(
    page: Page,
    userSubscriptionTypeFlow: StateFlow<*>,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    isPlaybackAllowed: Boolean,
    onShareClick: (Any?) -> Unit,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
    castStateFlow: StateFlow<*>,
) {
    composable(
        MOVIE_ROUTE,
        arguments = listOf(
            navArgument("assetId") { type = NavType.StringType },
            navArgument("autoPlay") { type = NavType.BoolType; defaultValue = false },
        ),
        deepLinks = detailDeepLinks(MOVIE_ROUTE),
    ) { entry ->
        MovieDetail(
            page = page,
            assetId = entry.arguments?.getString("assetId") ?: "",
            autoPlay = entry.arguments?.getBoolean("autoPlay") ?: false,
            userSubscriptionTypeFlow = userSubscriptionTypeFlow,
            onBack = onBack,
            onItemClick = onItemClick,
            openPlayer = openPlayer,
            onSubscribe = onSubscribe,
            isPlaybackAllowed = isPlaybackAllowed,
            onShareClick = onShareClick,
            onDownloadClick = onDownloadClick,
            onWatchlistClick = onWatchlistClick,
        )
    }
}

/**
 * Stands for app/movie/screens (ScreenContent's "Movie Details", MovieDetailScreen) and
 * app/movie/tabs until they compile: the plainest view of the movie detail job, showing
 * MovieDetailViewModel's state (loading, error with its retry, the movie) and the actions
 * MovieDetailLoadAction builds; favourite goes to the view model's onAssetSelected.
 */
@Composable
private fun MovieDetail(
    page: Page,
    assetId: String,
    autoPlay: Boolean,
    userSubscriptionTypeFlow: StateFlow<*>,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    isPlaybackAllowed: Boolean,
    onShareClick: (Any?) -> Unit,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
) {
    val component = detailViewModelComponent()
    val context = LocalContext.current
    // The movie, its actions and its sign-in state come from the movie's own view model, built by
    // DetailsDestination's factory over the graph's subscription provider (ProviderC).
    val detailViewModel = viewModel<MovieDetailViewModel>(
        key = "movie/$assetId",
        factory = MovieDetailViewModelFactory(component.subscriptionProvider.get() as ProviderC, page, assetId, autoPlay),
    )
    LaunchedEffect(detailViewModel) { if (detailViewModel.loadJob == null) detailViewModel.loadMovieDetails() }
    val detailState = detailViewModel.viewState.collectAsState().value as MovieDetailViewState
    val actionsState = detailViewModel.contentStateFlow.collectAsState().value as ActionsViewState
    val similar by produceState(emptyList<Asset>(), assetId) {
        value = withContext(Dispatchers.IO) {
            component.contentRepository().loadCarouselAssets(assetId, component.language()).map { it.items }.getOrDefault(emptyList())
        }
    }

    Column(Modifier.verticalScroll(rememberScrollState()).testTag("movie_detail")) {
        val loaded = detailState.movie.takeIf { !detailState.isLoading && !detailState.isError }
        DetailTopBar(loaded?.title ?: "", onBack)
        if (loaded == null) {
            DetailLoadState(isError = detailState.isError, onRetry = { detailViewModel.onAction(RefreshMovieDetails.INSTANCE) })
        } else {
            @Suppress("UNCHECKED_CAST") val actions = actionsState.actions as List<Action>
            // Plays once per entry when the route asked for it and the movie may be played.
            var autoPlayed by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(loaded, actions) {
                val play = actions.firstOrNull { it is Action.Play && it.isEnabled }
                if (autoPlay && !autoPlayed && play != null) {
                    autoPlayed = true
                    openPlayer(createMedia(loaded))
                }
            }
            Text(loaded.description)
            Text(loaded.genres.joinToString { it.name })
            DetailActionButtons(actions) { action ->
                when (action) {
                    is Action.Play -> openPlayer(createMedia(loaded))
                    is Action.PlayTrailer -> openPlayer(createMediaTrailer(loaded.trailer))
                    is Action.Favorite -> detailViewModel.onAssetSelected(loaded, !loaded.isFavorite)
                    is Action.Share -> shareAsset(loaded, context, ShareProperties.SERIES)
                    Action.Subscribe -> onSubscribe()
                    else -> sendMainEvent(action, onShareClick, onDownloadClick, onWatchlistClick)
                }
            }
            // The movie's download (AddDownload), offered where the movie may be played.
            DownloadControl(loaded.id, actions.any { it is Action.Play && it.isEnabled }, { AddDownload(loaded) },
                UpdateDownloadOnMobileData.INSTANCE, CloseDownloadOverMobileDataDialog.INSTANCE)
            DetailAssetRow("More like this", similar, onItemClick)
        }
    }
}
