package program

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import details.DetailActionButtons
import details.DetailAssetRow
import details.DetailLoadState
import details.DetailTopBar
import details.detailDeepLinks
import details.detailPageViewModel
import details.sendMainEvent
import details.viewstate.ActionsViewState
import app1001.common.domain.model.Action
import kotlinx.coroutines.flow.StateFlow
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
 * in today's window (local midnight to the next), with its actions.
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
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
    onSubscribe: () -> Unit,
    onShareClick: (Any?) -> Unit,
    onDownloadClick: (Any?) -> Unit,
    onWatchlistClick: (Any?) -> Unit,
) {
    val viewModel = detailPageViewModel(page, channelId, programId ?: "", startTime, endTime)
    val state by viewModel.state.collectAsState()
    // The program's actions, as ActionsStateUpdateLambda writes them to the details' content state.
    val actions by viewModel.contentStateFlow.collectAsState()
    val userSubscriptionType by userSubscriptionTypeFlow.collectAsState()
    // Loads again whenever the package changes, as ProgramDetailScreen's launch effect does.
    LaunchedEffect(userSubscriptionType) { viewModel.processEvent(null) }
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
            DetailLoadState(isError = state.isError, onRetry = { viewModel.processEvent(null) })
        } else {
            Text(channel.title)
            Text(formatTimeRange(program.startTime, program.endTime))
            Text(channel.description)
            DetailActionButtons((actions as ActionsViewState).actions.filterIsInstance<Action>(), handler)
        }
        state.content.containers.forEach { DetailAssetRow(it.title, it.items, onItemClick) }
    }
}
