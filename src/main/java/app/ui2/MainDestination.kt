package app.ui2

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.bootstrap.AppComponent
import app.bootstrap.HiltApplicationBase
import androidx.compose.ui.platform.testTag
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.bootstrap.ActionCallbackAdapter
import app.bootstrap.ActionDispatcher
import app.bootstrap.IspActivationEffectCollector
import app.home.viewmodel.DismissOSNDialog
import app.home.viewmodel.DismissTODDialog
import app.subscription.ui2.AppButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import app.grace.GracePeriodBanner
import app.subscription.ui2.RatingPromptContent
import app.subscription.ui2.RestrictedContentDialogContent
import app.cast.CastDelegate
import app.compose.ContentState
import app.nav.destinations.AssetNavigator
import app.navigation.ScaffoldContent
import app1001.common.domain.model.Media
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import app.home.viewmodel.MainActivityEvent
import app.home.viewmodel.SubscriptionRequired
import app.home.viewmodel.LogAppLaunch
import app1001.common.domain.model.cms.Page
import androidx.compose.ui.res.stringResource
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import app.navigation.DeepLinkIntentAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import main.MainEvent
import navigation.MenuItem
import tv.app1001.android.R
import mobile.app.Mobile1001Activity
import main.MainViewModel
import snackbar.SnackbarManager

/**
 * The "main_destination" of the root graph until MainNavGraphBuilder -> MainDestinationContent ->
 * MainScreen compile: MainScreen's scaffold (the bottom menu from the configuration, MainViewModel's
 * navigationItems) around ScaffoldContent, whose nav host is the app's AppNavGraph starting at the
 * start page. The navigator is built as MainScreen builds it; a new language (stored by the
 * language screen) restarts the activity, as the screen's "save and restart" says.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Composable
fun MainDestination(viewModel: MainViewModel, newIntent: StateFlow<Any?>? = null) {
    val state by viewModel.uiState.collectAsState()
    // As MainScreen's initial event effect (runs before its menus are read): the app launch's analytics.
    LaunchedEffect(Unit) { viewModel.processEvent(LogAppLaunch.INSTANCE) }
    val startDestination = state.startDestination ?: return
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val castDelegate: CastDelegate = remember { (context as Mobile1001Activity).castDelegate.value }
    val navigator = remember(navController) {
        AssetNavigator(scaffoldState, bottomSheetNavigator, navController, SnackbarManager, context.resources, coroutineScope)
    }
    val isLoading by viewModel.isLoading.collectAsState()
    val authState by viewModel.authState.collectAsState()
    val packageTypeState = viewModel.packageType.collectAsState()
    // The subscription deep link's state: the user's package, following it.
    val subscriptionTypeState = remember { mutableStateOf(packageTypeState.value) }.apply { value = packageTypeState.value }
    // The dialogs' states: each new value of the view model's, and the dialogs' own closing.
    val ispFromViewModel by viewModel.ispSubscriptionState.collectAsState()
    val ispSubscriptionState = remember { mutableStateOf(ispFromViewModel) }
    LaunchedEffect(ispFromViewModel) { ispSubscriptionState.value = ispFromViewModel }
    val safeModeFromViewModel by viewModel.safeModeState.collectAsState()
    val safeModeState = remember { mutableStateOf(safeModeFromViewModel) }
    LaunchedEffect(safeModeFromViewModel) { safeModeState.value = safeModeFromViewModel }
    val currentEntry by navController.currentBackStackEntryAsState()
    val openPlayer = { media: Any? -> viewModel.onEvent(MainEvent.MediaSelected(media as Media)) }
    // The CMS menu and MainScreenKt's "more" entry (the MORE page, at the graph's "more" route).
    val bottomMenus = state.navigationItems + MenuItem("more", "hamburger", Page(template = Page.Template.MORE), false, false, "more")
    // As MainScreen: the activity's intent (the launch one, then each new one) opens its deep link, once: the link is
    // taken out of the activity's intent here, so neither a later composition of this destination (a configuration
    // reload: sign-in, sign-out) nor its NavController (which opens the activity's intent when its graph is set) opens it again.
    val activityIntent = (newIntent?.collectAsState()?.value as Intent?) ?: (context as Activity).intent
    val intent = remember(activityIntent) { Intent(activityIntent).also { activityIntent.data = null } }
    LaunchedEffect(intent) {
        @Suppress("UNCHECKED_CAST")
        (DeepLinkIntentAction(intent, navigator, null) as suspend (CoroutineScope) -> Any?)(this)
    }
    // As MainScreen's subscription flow effect: the play gating's (PlayMediaLambda) request opens the subscription screen.
    LaunchedEffect(navigator) {
        viewModel.navigationEvents.collect { if (it == SubscriptionRequired) navigator.navigateToSubscription(packageTypeState.value) }
    }
    // As MainScreen's proceed-to-login dialog (app/login/ui/LoginDialogContent, out): the play gating's sign-in
    // prompt; its login/sign-up button confirms and opens sign-in, close and cancel dismiss it.
    val showLoginPrompt by viewModel.showLoginPrompt.collectAsState()
    if (showLoginPrompt) androidx.compose.material.AlertDialog(
        onDismissRequest = { viewModel.processEvent(app.home.viewmodel.ToggleLoginDialog(false)) },
        title = { Text(stringResource(R.string.startWatchingForFree)) },
        text = { Text(stringResource(R.string.enjoyUnlimitedAccess)) },
        confirmButton = {
            androidx.compose.material.TextButton({
                viewModel.processEvent(app.home.viewmodel.OnConfirmProceedToLoginDialog.INSTANCE)
                app.navigation.NavigationAction(navigator, 0)()
            }, Modifier.testTag("proceed_to_login_dialog_login_signup_button")) { Text(stringResource(R.string.logInOrSignUp)) }
        },
        dismissButton = {
            androidx.compose.material.TextButton({ viewModel.processEvent(app.home.viewmodel.ToggleLoginDialog(false)) },
                Modifier.testTag("proceed_to_login_dialog_cancel_button")) { Text(stringResource(R.string.cancel)) }
        },
    )
    // MainScreen's actions, sent as its dispatchers (ActionDispatcher, ActionCallbackAdapter) send them.
    val send: (Any) -> Unit = { viewModel.processEvent(it as MainActivityEvent) }
    // As MainScreen's rating prompt (the first-commit RatingPromptContent): shown for the content to rate
    // (searchStateReadOnly); a rating is sent (SubmitRating), the button without one and "ask me later" dismiss it.
    val ratingPrompt by viewModel.searchStateReadOnly.collectAsState()
    if (ratingPrompt.isVisible) Dialog(ActionDispatcher(send, 3)) {
        RatingPromptContent(ratingPrompt.state.title, { rating -> rating?.let(ActionCallbackAdapter(send, 2)) }, ActionDispatcher(send, 3))
    }
    // As MainScreen's grace-period sheet (the first-commit GracePeriodBanner): while the view model's grace-period
    // status is set; renew via the ISP, the plans, and close (which keeps the alert as shown).
    val gracePeriodStatus = viewModel.state.collectAsState().value.gracePeriodStatus
    val subscription by viewModel.subscription.collectAsState()
    if (gracePeriodStatus != null) Dialog(ActionDispatcher(send, 8), DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.testTag("grace_period_sheet")) {
            GracePeriodBanner(subscription, "", false, gracePeriodStatus, ActionDispatcher(send, 8), ActionDispatcher(send, 6), ActionDispatcher(send, 7))
        }
    }
    // The play gating's activation request (PlayMediaLambda: a paid package that can't play the media); it
    // leads to the plans. Stands for MainScreen's activation dialog (app/navigation/MainScreenKt, out).
    val activationHolder = viewModel.ispActivationState.collectAsState()
    val activation by activationHolder
    val activationShown = remember(activation) { mutableStateOf(activation.needsActivation) }
    if (activationShown.value) androidx.compose.material.AlertDialog(
        onDismissRequest = { activationShown.value = false },
        modifier = Modifier.testTag("activation_dialog"),
        title = { Text(stringResource(R.string.activation_needed_title)) },
        text = { Text(stringResource(R.string.activation_needed_message)) },
        confirmButton = {
            androidx.compose.material.TextButton({ activationShown.value = false; ActionDispatcher(send, 7)() }) { Text(stringResource(R.string.subscriptionPlan)) }
        },
        dismissButton = { androidx.compose.material.TextButton({ activationShown.value = false }) { Text(stringResource(R.string.cancel)) } },
    )
    // As MainScreen's partner dialogs (the first-commit OsnActivationDialogContent and TodActivationContent, out): while
    // the activation state's flag is set. Get OSN / Watch on TOD activate (ActionDispatcher 11 / 14; enabled while
    // no activation runs); OSN's cancel dismisses it, TOD's cancel closes the popup (13) and its close icon dismisses it.
    if (activation.showOsnActivation) PartnerActivationDialog("osn", R.string.unlockOsnAccess, R.drawable.osn_app_image,
        R.string.osnDialogDescription, R.string.getOsn, "osn_activation_dialog_get_osn", "osn_activation_dialog_cancel",
        !activation.showIspLoading, ActionDispatcher(send, 11), { send(DismissOSNDialog.INSTANCE) }, null) { send(DismissOSNDialog.INSTANCE) }
    if (activation.showTodActivation) PartnerActivationDialog("tod", R.string.unlockTodAccess, R.drawable.tod_logo,
        R.string.todAccessDescription, R.string.watchOnTod, "tod_activation_dialog_watch_on_tod", "tod_activation_dialog_cancel_button",
        !activation.showIspLoading, ActionDispatcher(send, 14), ActionDispatcher(send, 13), { send(DismissTODDialog.INSTANCE) }) { send(DismissTODDialog.INSTANCE) }
    // As the activity's effect collector: a partner's activation opens its link (the first-commit IspActivationEffectCollector).
    LaunchedEffect(Unit) { viewModel.ispActivationEffects.collect(IspActivationEffectCollector(this, context as Mobile1001Activity, activationHolder)) }
    // As MainScreen's restricted-content dialog (the first-commit RestrictedContentDialogContent): safe mode is on and
    // the chosen media isn't family safe (MainViewModel's MediaSelected); both its buttons close it.
    if (safeModeFromViewModel.showRestrictedContentDialog) Dialog({ viewModel.onEvent(MainEvent.RestrictedContentDialogDismissed) }) {
        val close = { viewModel.onEvent(MainEvent.RestrictedContentDialogDismissed) }
        RestrictedContentDialogContent(0, R.string.restrictedContentMessage, close, close)
    }
    // As MainScreen's castError and updateCastError: the cast chain's error (castErrorFlow) shows over the content
    // (ScaffoldContent), whose button clears it (SetCastStateError with NoErrorResult).
    val castError by viewModel.castErrorFlow.collectAsState()
    // As MainScreen's localeCode: the stored language "ar" lays the app out right to left (the player's rule too).
    val localeFlow = remember { ((context.applicationContext as HiltApplicationBase).generatedComponent() as AppComponent).userSessionStore().localeFlow }
    val layoutDirection = if (localeFlow.collectAsState(null).value == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) { ModalBottomSheetLayout(bottomSheetNavigator) {
        Scaffold(
            modifier = Modifier.testTag("main"),
            scaffoldState = scaffoldState,
            // As MainScreen's top bar (searchEnabled, on a menu route): its search button opens search through CloseSearchAction.
            topBar = {
                if (state.searchEnabled && bottomMenus.any { it.route == currentEntry?.destination?.route }) androidx.compose.material.TopAppBar(title = {}, actions = {
                    androidx.compose.material.IconButton(app.navigation.CloseSearchAction(navigator) { event -> viewModel.processEvent(event) }) {
                        androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.Search, stringResource(R.string.search)) }
                })
            },
            bottomBar = {
                // As MainScreen's BottomNavigationBar: only while the current route is a menu route.
                if (bottomMenus.none { it.route == currentEntry?.destination?.route }) return@Scaffold
                BottomNavigation {
                    bottomMenus.forEach { item ->
                        BottomNavigationItem(
                            selected = currentEntry?.destination?.route == item.route,
                            onClick = { navigator.navigateToRoute(item.route, true) },
                            icon = {},
                            // As MenuTitleText: the MORE entry shows "more" through StringResourceUtils (the CMS dictionary's, else the app's).
                            label = { Text(if (item.page.template == Page.Template.MORE) app.stringres.StringResourceUtils.getStringResource(R.string.more, androidx.compose.runtime.currentComposer, 6) else item.title) },
                        )
                    }
                }
            },
        ) { padding ->
            // The settings page's family mode row sends MainEvent.EnableSafeMode / DisableSafeMode.
            // A new language (the language screen's save) reloads the configuration in it, as the first-commit
            // handler does (MainActivityEventHandler mode 0 -> ProfileSaveContinuation), then restarts the activity.
            ScaffoldContent(
                navigator, if (isLoading) ContentState.Loading else ContentState.Loaded, false, false, 0L,
                castError, { ActionCallbackAdapter(send, 0)(it!!) }, { event -> if (event is MainActivityEvent) viewModel.processEvent(event) else if (event is MainEvent) viewModel.onEvent(event) },
                startDestination, state.navigationItems, state.subNavigationItems, castDelegate, openPlayer, true,
                viewModel.packageType, viewModel.ispSubscriptionState, authState.isLoggedIn(), { viewModel.reloadConfiguration(); (context as Activity).recreate() }, { viewModel.reloadConfiguration() },
                viewModel.authState, "settings", state.specialPagesEntries, viewModel.safeModeState, packageTypeState,
                subscriptionTypeState, ispSubscriptionState, context, safeModeState,
            )(padding)
        }
    } }
}

/**
 * Stands for the partner activation dialogs (app/subscription/ui2/OsnActivationDialogContent and
 * TodActivationContent, decompiled Compose): the title (with TOD's close icon, [onClose]), the partner's image,
 * the description, the activate button and cancel.
 */
@Composable
private fun PartnerActivationDialog(
    partner: String, title: Int, image: Int, description: Int, activate: Int, activateTag: String, cancelTag: String,
    enabled: Boolean, onActivate: () -> Unit, onCancel: () -> Unit, onClose: (() -> Unit)?, onDismiss: () -> Unit,
) = Dialog(onDismiss) {
    Surface(Modifier.fillMaxWidth().testTag("${partner}_activation_dialog"), RoundedCornerShape(20.dp)) {
        Column(Modifier.padding(20.dp), Arrangement.spacedBy(18.dp), Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(title), Modifier.weight(1f), fontSize = 18.sp)
                if (onClose != null) IconButton(onClose) { Icon(Icons.Filled.Close, null) }
            }
            Image(painterResource(image), null)
            Text(stringResource(description), Modifier.fillMaxWidth())
            AppButton(Modifier.fillMaxWidth(), testTag = activateTag, text = stringResource(activate), onClick = onActivate, enabled = enabled)
            AppButton(Modifier.fillMaxWidth(), true, cancelTag, stringResource(R.string.cancel), onCancel)
        }
    }
}
