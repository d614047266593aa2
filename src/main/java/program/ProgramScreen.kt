package program

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.bootstrap.ViewModelComponent
import app.page.viewmodel.PageViewModel
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page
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
import details.favorites
import details.sendMainEvent
import app1001.common.domain.model.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import programdetail.ActionHandler
import programdetail.formatTimeRange
import java.time.LocalDate
import java.time.ZoneId

/** The program detail route: AssetNavigator.navigateToAsset opens a guide program by these. */
const val PROGRAM_ROUTE = "program/{channelId}?program={programId}&startTime={start}&endTime={end}"

/** The channel detail route: AssetNavigator.navigateToAsset opens a channel by its id. */
const val CHANNEL_ROUTE = "channel/{channelId}"

/**
 * Program detail (DetailsDestination's program-from-arguments branch): the channel's program
 * airing in the route's window, with the given program id, its actions and the page's containers.
 * The three event callbacks carry MainViewModel's events (sendMainEvent), as ProgramDetailScreen's
 * handleContentProviderClick, proceedToLogin and handleRestrictedContent do.
 */
fun NavGraphBuilder.programScreen(
    page: Page,
    userSubscriptionTypeFlow: StateFlow<*>,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    onShareClick: (Any?) -> Unit,
    isPlaybackAllowed: Boolean,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
    castStateFlow: StateFlow<*>,
) {
    composable(
        PROGRAM_ROUTE,
        arguments = listOf(
            navArgument("channelId") { type = NavType.StringType },
            navArgument("programId") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("start") { type = NavType.LongType; defaultValue = 0L },
            navArgument("end") { type = NavType.LongType; defaultValue = 0L },
        ),
        deepLinks = detailDeepLinks(PROGRAM_ROUTE),
    ) { entry ->
        val arguments = entry.arguments
        ProgramDetail(
            page = page,
            channelId = arguments?.getString("channelId") ?: "",
            programId = arguments?.getString("programId"),
            startTime = arguments?.getLong("start") ?: 0L,
            endTime = arguments?.getLong("end") ?: 0L,
            userSubscriptionTypeFlow = userSubscriptionTypeFlow,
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
 * Channel detail (DetailsDestination's program-of-today branch): the channel's program airing now,
 * in today's window (local midnight to the next), its actions and today's programs.
 */
fun NavGraphBuilder.channelScreen(
    page: Page,
    userSubscriptionTypeFlow: StateFlow<*>,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    onShareClick: (Any?) -> Unit,
    isPlaybackAllowed: Boolean,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
    castStateFlow: StateFlow<*>,
) {
    composable(
        CHANNEL_ROUTE,
        arguments = listOf(navArgument("channelId") { type = NavType.StringType }),
        deepLinks = detailDeepLinks(CHANNEL_ROUTE),
    ) { entry ->
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        ProgramDetail(
            page = page,
            channelId = entry.arguments?.getString("channelId") ?: "",
            programId = null,
            startTime = today.toInstant().toEpochMilli(),
            endTime = today.plusDays(1).toInstant().toEpochMilli(),
            userSubscriptionTypeFlow = userSubscriptionTypeFlow,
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
 * Loads the channel and its programs of the window into [viewModel]'s state, as
 * ChannelStateUpdateLambda writes them: the program with [programId] (its media id or id), else the
 * one airing now, else the first; a failure raises the error flag. Gives the window's programs.
 */
private suspend fun loadChannelAndProgram(
    component: ViewModelComponent,
    viewModel: PageViewModel,
    channelId: String,
    programId: String?,
    startTime: Long,
    endTime: Long,
): Result<List<Program>> {
    val repository = component.contentRepository()
    val loaded = withContext(Dispatchers.IO) {
        runCatching {
            val channel = repository.failingFetch().getOrThrow().first { it.id == channelId }
            channel to repository.fetchPrograms(channelId, startTime, endTime).getOrThrow()
        }
    }
    val now = System.currentTimeMillis()
    loaded.onSuccess { (channel, programs) ->
        val program = programs.firstOrNull { programId != null && (it.mediaId == programId || it.id == programId) }
            ?: programs.firstOrNull { now in it.startTime until it.endTime }
            ?: programs.firstOrNull()
        viewModel.uiState.update { it.copy(isError = program == null, channel = channel, program = program) }
    }.onFailure {
        viewModel.uiState.update { it.copy(isError = true, channel = null, program = null) }
    }
    return loaded.map { it.second }
}

/**
 * Stands for programdetail/ProgramDetailScreen (and its DetailsScreenTemplate) until it compiles:
 * the plainest view of the program and channel detail job, its actions run by programdetail's
 * ActionHandler as that screen runs them.
 */
@Composable
private fun ProgramDetail(
    page: Page,
    channelId: String,
    programId: String?,
    startTime: Long,
    endTime: Long,
    userSubscriptionTypeFlow: StateFlow<*>,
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
    val viewModel = detailPageViewModel(page, channelId, programId ?: "", startTime, endTime)
    val state by viewModel.state.collectAsState()
    val favorites = remember(component) { component.favorites() }
    val signedIn = isSignedIn()
    val packageType = userSubscriptionTypeFlow.collectAsState().value as? PackageType ?: PackageType.Free
    var attempt by remember { mutableIntStateOf(0) }
    // null while loading; the page's own reloads (language, containers) leave this result alone.
    val programs by produceState<Result<List<Program>>?>(null, channelId, programId, startTime, endTime, attempt) {
        value = null
        value = loadChannelAndProgram(component, viewModel, channelId, programId, startTime, endTime)
    }
    val context = LocalContext.current
    // The partner's content, watch-for-free and restricted content go to MainViewModel as its events.
    val handler = ActionHandler(
        { openPlayer(it) },
        onSubscribe,
        context,
        { metadata -> metadata?.let { sendMainEvent(Action.ExternalContentPlay(it), onShareClick, onDownloadClick, onWatchlistClick) } },
        { sendMainEvent(Action.WatchForFree, onShareClick, onDownloadClick, onWatchlistClick) },
        { sendMainEvent(Action.RestrictedContentPlay, onShareClick, onDownloadClick, onWatchlistClick) },
        viewModel,
    )

    Column(Modifier.verticalScroll(rememberScrollState()).testTag("program_detail")) {
        val channel = state.channel
        val program = state.program
        DetailTopBar(program?.title ?: channel?.title ?: "", onBack)
        if (channel == null || program == null) {
            DetailLoadState(isError = programs != null && (programs?.isFailure == true || program == null), onRetry = { attempt++ })
        } else {
            val isFavorite by remember(program.id) { favorites.observeFavoriteById(program.id) }.collectAsState(program.isFavorite)
            Text(channel.title)
            Text(formatTimeRange(program.startTime, program.endTime))
            Text(program.description.ifEmpty { channel.description })
            val shown = program.copy(isFavorite = isFavorite)
            DetailActionButtons(detailActions(shown, packageType, signedIn, isPlaybackAllowed, "", isFavorite), handler)
            programs?.getOrNull().orEmpty().forEach { other ->
                Row {
                    TextButton(onClick = { onItemClick(other) }, modifier = Modifier.testTag("program_item_${other.id}")) {
                        Text(formatTimeRange(other.startTime, other.endTime) + "  " + other.title)
                    }
                }
            }
        }
        state.content.containers.forEach { DetailAssetRow(it.title, it.items, onItemClick) }
    }
}
