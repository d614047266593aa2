/*
 * Assembles the program detail screen. ProgramDetailScreen collects state and actions from a
 * PageViewModel and wraps clicks in an ActionHandler. It passes everything to
 * ProgramDetailContent, which maps program and channel fields onto DetailsScreenTemplate. State
 * flows down as parameters, while clicks flow back through callbacks to the view model or to
 * navigation lambdas from the caller. ProgramDetailEventEmpty is sent on entry, on a subscription
 * change and on retry.
 */
package programdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app1001.common.domain.model.Action
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app.page.viewmodel.PageViewModel
import app1001.common.feature.contentdetail.program.ProgramDetailEventEmpty
import composeutils.throttleClicks
import details.DetailsScreenTemplate
import details.programExtraLabel
import details.programPrimaryLabel
import details.programSecondaryLabel
import details.programTertiaryLabel
import images.findImage
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state: every value comes from parameters, and the description is taken from the channel
 * rather than the program.
 */
@Composable
internal fun ProgramDetailContent(
    colorsMap: Map<String, Int>,
    channel: Channel,
    program: Program,
    isSubscribed: Boolean,
    isSeries: Boolean,
    isAuthenticated: Boolean,
    containers: List<Container>,
    episodes: List<Action>,
    onActionClick: (Action) -> Unit,
    onRecommendationItemClick: (MediaAsset) -> Unit,
    onNavUp: () -> Unit,
    onRetry: () -> Unit,
    subscriptionType: PackageType,
    logFirstStartWatchEvent: (PackageType, PremiumContentType, MediaAsset) -> Unit,
    castState: StateFlow<*>,
) {
    // isAuthenticated decides whether the recommendation rows appear, and isSubscribed is passed
    // as their useMemos flag.
    DetailsScreenTemplate(
        onNavUp,
        onRetry,
        image = program.images.findImage(
            Image.Type.BackdropClean
        ),
        liveProgress = program.liveProgress,
        title = program.title,
        timeRange = formatTimeRange(program.startTime, program.endTime),
        description = channel.description,
        primaryLabel = programPrimaryLabel(program),
        secondaryLabel = programSecondaryLabel(program),
        country = program.country,
        tertiaryLabel = programTertiaryLabel(program),
        extraLabel = programExtraLabel(program),
        premiumContentType = program.premiumContentType,
        backdrop = { BackdropImageContent(channel) },
        isSeries = isSeries,
        isSubscribed = isSubscribed,
        colorsMap = colorsMap,
        actions = episodes,
        onActionClick = onActionClick,
        content = {
            ContainerListContent(
                isAuthenticated,
                containers,
                isSubscribed,
                onRecommendationItemClick,
                subscriptionType,
            )
        },
        onFirstStartWatch = logFirstStartWatchEvent,
        packageType = subscriptionType,
        program = program,
        castStateFlow = castState,
    )
}

@Composable
internal fun ProgramDetailScreen(
    viewModel: PageViewModel,
    onNavUp: () -> Unit,
    onRecommendationItemClick: (MediaAsset) -> Unit,
    openPlayer: (Media) -> Unit,
    goToSubscribeScreen: () -> Unit,
    handleContentProviderClick: (ContentProviderMetadata?) -> Unit,
    isAuthenticated: Boolean,
    userSubscriptionType: PackageType,
    proceedToLogin: () -> Unit,
    handleRestrictedContent: () -> Unit,
    castStateFlow: StateFlow<*>,
) {
    // This scope is tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // Reading these delegated values recomposes the screen whenever the view model emits new state
    // or actions.
    val state by viewModel.state.collectAsState()
    val processEvent = viewModel::processEvent
    val actions by viewModel.actions.collectAsState()
    val context = LocalContext.current

    // Runs once on entry and again each time userSubscriptionType changes, resending
    // ProgramDetailEventEmpty to the view model.
    LaunchedEffect(userSubscriptionType) {
        processEvent(ProgramDetailEventEmpty)
    }

    // Argument order matters here: proceedToLogin fills the onWatchForFree slot, so WatchForFree
    // leads to login, and the view model receives favorite toggles. The handler passes through
    // throttleClicks with this composition's scope before reaching the content.
    val actionHandler = throttleClicks(
        scope,
        ActionHandler(
            openPlayer,
            goToSubscribeScreen,
            context,
            handleContentProviderClick,
            proceedToLogin,
            handleRestrictedContent,
            viewModel
        )
    )

    // Retry sends the same event as the initial load.
    ProgramDetailContent(
        state.content.colorsMap,
        state.channel,
        state.program,
        state.isSubscribed,
        state.isSeries,
        isAuthenticated,
        state.content.containerList,
        actions.episodes,
        actionHandler,
        onRecommendationItemClick,
        onNavUp,
        { processEvent(ProgramDetailEventEmpty) },
        userSubscriptionType,
        viewModel::logFirstStartWatchEvent,
        castStateFlow,
    )
}
