/*
 * Registers the subscription destinations in the navigation graph and draws their Compose screens,
 * each reading a Hilt view model's state flow and sending user actions back to it. The plans
 * destination collects the ISP state, passes it to SubscriptionPlansView, and leaves through the
 * NavController or a sign-in route. The deep link entry opens the plans through a callback. The
 * manage screen sends its active-subscription row to SUBSCRIPTION_PLAN_ROUTE and its plan and
 * voucher rows to the plans. The plan overlay shows either the ISP grace-period content or the
 * plain code and end date.
 */
package subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.grace.GracePeriodActivateViaIsp
import app.grace.IspSubscriptionContent
import androidx.compose.foundation.layout.Box
import app.grace.HideGracePeriodAlertBanner
import app.grace.NavigateToIspApp
import app.grace.SubscriptionPlanViewModel
import app.navigation.actions.SignInRoute
import app.subscription.manage.ActiveSubscription
import app.subscription.manage.LoadSubscriptionCoroutine
import app.subscription.manage.ManageSubscriptionViewModel
import app.common.flow.scopeOf
import androidx.lifecycle.compose.LifecycleResumeEffect
import di.AppContainer
import kotlinx.coroutines.launch
import app.subscription.manage.ProcessEventReference
import app.subscription.manage.collectEvents
import app.subscription.manage.RedeemVoucher
import app.subscription.manage.RestoreSubscription
import app.subscription.manage.SubscriptionPlans
import app.subscription.ui.ActivateVoucher
import app.subscription.ui.CancelSubscriptionFlow
import app.subscription.ui.ClickContinue
import app.subscription.ui.ObserveStateFlowJob
import app.subscription.ui.InitialPurchaseSuccess
import app.subscription.ui.PaymentSuccess
import app.subscription.ui.RestartTimer
import app.subscription.ui.RetryPayment
import app.subscription.ui.SetupPlans
import app.subscription.ui.SubscriptionEventHandler
import app.subscription.ui.SubscriptionViewModel
import app.subscription.ui.SubscriptionViewState
import app.subscription.ui.ToggleVoucherSheet
import app.subscription.ui.UltimatePremiumState
import app.subscription.ui.UpdateSelectedPlan
import app.subscription.ui.ValidateVoucherActiveSubscriptions
import app.subscription.ui.WelcomePremium
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow
import mobile.app.Mobile1001Activity
import pages.activity
import routes.routeDeepLinks
import tv.app1001.android.R

/** Route of the plans screen (AssetNavigator.navigateSubscription navigates to it). */
const val SUBSCRIPTION_ROUTE = "subscription"

/** Start route of the nested graph "subscription_destination_deeplink" that a subscription deep link opens. */
const val SUBSCRIPTION_DEEPLINK_ROUTE = "subscription_deeplink"

/** The subscription deep link (`app1001://subscription_deeplink`), taken by its nested graph. */
object SubscriptionDeeplinkDestination {
    /**
     * Each pattern that routeDeepLinks returns for the deep link route becomes one NavDeepLink, so
     * the destination matches every one of them.
     */
    val deepLinks: List<NavDeepLink> = routeDeepLinks(SUBSCRIPTION_DEEPLINK_ROUTE).map { pattern -> navDeepLink { uriPattern = pattern } }
}

/**
 * The plans screen at "subscription": SubscriptionViewModel with the ISP (SuperCell) state of
 * [superCellSubscriptionFlow]; a successful subscription pops it off [navController], a signed-out
 * continue opens sign-in through [onSignInClick].
 */
fun NavGraphBuilder.subscriptionScreen(
    navController: NavController,
    superCellSubscriptionFlow: StateFlow<*>,
    onBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onSignInClick: (String) -> Unit,
) {
    // hiltViewModel here is scoped to this destination's back stack entry, so the view model lives
    // as long as the plans screen stays on the stack.
    composable(SUBSCRIPTION_ROUTE) {
        val viewModel = hiltViewModel<SubscriptionViewModel>()
        // The flow is star-projected, so the collected value is Any?. If it is null or not an
        // IspSubscriptionState, the cast below falls back to a default IspSubscriptionState().
        val ispState by superCellSubscriptionFlow.collectAsState()
        // popBackStack returns false when nothing could be popped. In that case onBack still runs,
        // so a successful subscription always leaves the screen.
        SubscriptionPlansView(
            viewModel = viewModel,
            ispState = ispState as? IspSubscriptionState ?: IspSubscriptionState(),
            onBack = onBack,
            onPrivacyClick = onPrivacyClick,
            onTermsClick = onTermsClick,
            onSignIn = { onSignInClick(SignInRoute.INSTANCE.buildRoute(true, false)) },
            onSubscribed = { if (!navController.popBackStack()) onBack() },
        )
    }
}

/**
 * The deep link entry at "subscription_deeplink": it opens the plans screen once through
 * [onSubscribe], and offers it again when the user comes back.
 */
fun NavGraphBuilder.subscriptionDeeplinkScreen(onSubscribe: () -> Unit) {
    composable(SUBSCRIPTION_DEEPLINK_ROUTE) {
        // The flag is kept with rememberSaveable, so it survives re-entering this destination, a
        // configuration change and state restore. The plans are then opened automatically only on
        // the first visit.
        var opened by rememberSaveable { mutableStateOf(false) }
        // The effect runs each time the destination enters composition. Only the first run, while
        // the flag is false, calls onSubscribe; later visits rely on the button below.
        LaunchedEffect(Unit) {
            if (!opened) {
                opened = true
                onSubscribe()
            }
        }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.subs_deeplink_title))
            Button(onClick = onSubscribe, modifier = Modifier.testTag("subscription_deeplink_subscribe")) {
                Text(stringResource(R.string.subs_see_plans))
            }
        }
    }
}

/**
 * The manage-subscription screen ("manage_subscription"): ManageSubscriptionViewModel's items
 * (plans, voucher, the active subscription), restore of an unconfirmed store purchase.
 * Stands for the manage-subscription screen of app/subscription/manage until that file compiles.
 */
@Composable
fun ManageSubscriptionScreen(onBack: () -> Unit, onSubscribe: () -> Unit, onPageClick: (String) -> Unit) {
    val viewModel = hiltViewModel<ManageSubscriptionViewModel>()
    val state by viewModel.state.collectAsState()
    // Remembering the handler per view model keeps one ProcessEventReference across recompositions
    // instead of building a new one on every pass.
    val onEvent = remember(viewModel) { ProcessEventReference(viewModel) }
    var restored by remember { mutableStateOf(false) }
    // The lambda passed to collectEvents sets the restored flag, which makes the confirmation text
    // at the bottom appear. The flag is in plain remember, so it resets when the screen leaves
    // composition.
    LaunchedEffect(viewModel) { viewModel.collectEvents { restored = true } }
    // Back in front (from the plans after a purchase, a voucher or a claim), the view model's load runs again.
    var loaded by rememberSaveable { mutableStateOf(false) }
    // The block runs on every resume. The first resume only sets loaded to true; each later one
    // launches LoadSubscriptionCoroutine in the scope AppContainer keeps for this view model. For
    // example: the first display sets loaded to true, and returning from the plans resumes the
    // screen and reloads. Because loaded is saveable, the first resume after recreation also
    // reloads. onPauseOrDispose is required by the API and does nothing here.
    LifecycleResumeEffect(viewModel) {
        if (loaded) AppContainer.scopeOf(viewModel).launch(block = LoadSubscriptionCoroutine(viewModel, null)) else loaded = true
        onPauseOrDispose { }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("manage_subscription_back")) { Text(stringResource(R.string.subs_back)) }
        if (state.isLoading) Text(stringResource(R.string.subs_loading))
        if (state.isError) Text(stringResource(R.string.subs_error))
        LazyColumn(Modifier.fillMaxWidth()) {
            // Each row's click depends on its type: the active subscription opens the plan
            // overlay, plans and voucher rows open the plans screen, and any other row gets a
            // no-op lambda.
            items(state.manageSubscriptionItems) { item ->
                val open = when (item) {
                    // The active subscription's details and grace period are on the plan overlay.
                    is ActiveSubscription -> { { onPageClick(SUBSCRIPTION_PLAN_ROUTE) } }
                    is SubscriptionPlans, is RedeemVoucher -> onSubscribe
                    else -> { {} }
                }
                // The tag uses the item's runtime class name, so an ActiveSubscription row is
                // tagged "manage_item_ActiveSubscription".
                Column(Modifier.fillMaxWidth().clickable(onClick = open).padding(vertical = 12.dp).testTag("manage_item_${item.javaClass.simpleName}")) {
                    Text(stringResource(item.titleRes))
                    if (item is ActiveSubscription) {
                        // Only the active subscription row shows the code and end date. A null
                        // part becomes an empty string, so a missing code leaves a leading space.
                        state.subscription?.let { Text("${it.code.orEmpty()} ${it.endDate.orEmpty()}") }
                    }
                }
            }
        }
        // The restore button appears only while the state reports an unconfirmed store purchase.
        if (state.hasUnconfirmedSubscription) {
            Button(onClick = { onEvent(RestoreSubscription.instance) }, modifier = Modifier.testTag("manage_restore")) {
                Text(stringResource(R.string.subs_restore))
            }
        }
        if (state.showSubscriptionRestoringDialog) Text(stringResource(R.string.subs_restoring))
        if (restored) Text(stringResource(R.string.subs_restored), Modifier.testTag("manage_restored"))
    }
}

/** Route of the subscription-plan overlay (the active subscription and its grace period). */
const val SUBSCRIPTION_PLAN_ROUTE = "subscriptionPlanRoute"

/**
 * The subscription-plan overlay ("subscriptionPlanRoute"): SubscriptionPlanViewModel's active
 * subscription (an ISP one through the first-commit IspSubscriptionContent, with GracePeriodCard: hide,
 * activate via ISP) and a way to the plans. Stands for app/grace/SubscriptionOverviewContent.kt until it compiles.
 */
@Composable
fun SubscriptionPlanOverlay(onBack: () -> Unit, onSubscribe: () -> Unit) {
    val viewModel = hiltViewModel<SubscriptionPlanViewModel>()
    val state by viewModel.state.collectAsState()
    val uriHandler = LocalUriHandler.current
    LaunchedEffect(viewModel) {
        // Iterating the channel suspends until the next value and ends when the channel closes or
        // the effect is cancelled. Every effect is consumed, but only NavigateToIspApp acts.
        // runCatching swallows any failure of openUri, such as a link no app can handle.
        for (effect in viewModel.valueChannel) {
            if (effect is NavigateToIspApp) runCatching { uriHandler.openUri(effect.url) }
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("plan_overlay_back")) { Text(stringResource(R.string.subs_back)) }
        if (state.isLoading) Text(stringResource(R.string.subs_loading))
        val subscription = state.subscription
        // A payment method with a non-null ISP name selects the ISP branch; any other
        // subscription, or none, takes the else branch.
        if (subscription?.paymentMethod?.ispName != null) {
            // An ISP subscription: the first-commit content with its grace-period card and actions.
            val visible = remember { mutableStateOf(true) }
            Box(Modifier.fillMaxSize()) {
                // takeUnless passes null as the grace period status while the alert is hidden, so
                // hiding the banner clears the card. Renew and cancel go to the view model as
                // events; IspSubscriptionContent returns a composable that is invoked at once.
                IspSubscriptionContent(
                    gracePeriodStatus = state.gracePeriodStatus.takeUnless { state.isGracePeriodAlertHidden },
                    subscription = subscription,
                    onRenew = { viewModel.onEvent(GracePeriodActivateViaIsp.INSTANCE) },
                    onManage = onSubscribe,
                    onCancel = { viewModel.onEvent(HideGracePeriodAlertBanner.INSTANCE) },
                    title = "",
                    showDisclaimer = false,
                    visibleState = visible,
                )()
            }
        } else {
            // Without a subscription nothing is shown here but the button; null code or end date
            // show as empty text.
            subscription?.let {
                Text(it.code.orEmpty(), Modifier.testTag("plan_overlay_code"))
                Text(stringResource(R.string.subs_ends, it.endDate.orEmpty()))
            }
            Button(onClick = onSubscribe, modifier = Modifier.testTag("plan_overlay_subscribe")) { Text(stringResource(R.string.subs_see_plans)) }
        }
    }
}

/**
 * The plans, the voucher sheet and the payment result of SubscriptionViewModel, each control
 * sending the view model's action through SubscriptionEventHandler.
 * Stands for app/subscription/ui/SubscriptionScreenContent.kt until that file compiles.
 */
@Composable
private fun SubscriptionPlansView(
    viewModel: SubscriptionViewModel,
    ispState: IspSubscriptionState,
    onBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onSignIn: () -> Unit,
    onSubscribed: () -> Unit,
) {
    val state: SubscriptionViewState by viewModel.state.collectAsState()
    val onEvent = remember(viewModel) { SubscriptionEventHandler(viewModel) }
    // Play Billing's purchase flow starts from the activity.
    val activity = LocalContext.current.activity() as Mobile1001Activity
    // The header's and the plans' titles may be keys of the app's texts (SetupPlans' ISP plan): shown through them.
    val texts = activity.stringResourceProvider
    var voucher by remember { mutableStateOf("") }
    // The plans are set up from the configuration and the ISP state, again when the ISP state changes.
    LaunchedEffect(ispState) { onEvent(SetupPlans(ispState)) }
    // A signed-out continue goes to sign-in; any other request (success) leaves the screen.
    LaunchedEffect(viewModel) { ObserveStateFlowJob(viewModel, onSignIn, onSubscribed)(this) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("subscription_close")) { Text(stringResource(R.string.subs_back)) }
        // The header's title, else its subtitle, else an empty string, is used as a key for the
        // app's texts.
        state.subscriptionOptions?.header?.let { header -> Text(texts.getString(header.title ?: header.subtitle.orEmpty())) }
        LazyColumn(Modifier.fillMaxWidth().weight(1f, fill = false)) {
            // If the options, their wrapper or the list is null, the list is empty and no plan
            // rows are drawn.
            items(state.subscriptionOptions?.subscriptionOptions?.options.orEmpty()) { option ->
                val selected = option == state.selectedPlan
                // A plan row is tagged by its planId or, when that is null, by its type; for
                // example, planId "m1" gives "plan_m1".
                Column(Modifier.fillMaxWidth().clickable { onEvent(UpdateSelectedPlan(option)) }.padding(vertical = 8.dp).testTag("plan_${option.planId ?: option.type}")) {
                    // The filled dot marks the option that equals selectedPlan. The title falls
                    // back to the planId, then to an empty key.
                    Text((if (selected) "● " else "○ ") + texts.getString(option.optionTitle ?: option.planId.orEmpty()))
                    option.price?.local?.let { Text("${it.formatted} ${it.currency}") }
                }
            }
        }
        if (state.isLoading) Text(stringResource(R.string.subs_loading))
        // Continue stays disabled until a plan is selected and while loading. Its label is the
        // configured action text, else the default continue string.
        Button(
            onClick = { onEvent(ClickContinue(activity)) },
            enabled = state.selectedPlan != null && !state.isLoading,
            modifier = Modifier.testTag("subscription_continue"),
        ) { Text(state.subscriptionOptions?.actionButton ?: stringResource(R.string.subs_continue)) }
        if (state.showSheet) {
            TextField(voucher, { voucher = it }, Modifier.testTag("voucher_code"), label = { Text(stringResource(R.string.redeemVoucher)) })
            Row {
                // Redeem needs a non-blank code and is disabled while the lockout countdown runs.
                Button(
                    onClick = { onEvent(ActivateVoucher(voucher)) },
                    enabled = voucher.isNotBlank() && !state.startCountDown,
                    modifier = Modifier.testTag("voucher_redeem"),
                ) { Text(stringResource(R.string.subs_redeem)) }
                TextButton(onClick = { onEvent(ToggleVoucherSheet()) }, modifier = Modifier.testTag("voucher_close")) { Text(stringResource(R.string.subs_back)) }
            }
            // The error line shows the server message, else the error code, else nothing.
            if (state.isError) {
                Text(state.errorData?.message ?: state.errorCode.orEmpty(), Modifier.testTag("voucher_error"))
                // Too many failed codes lock the field for the server's remaining time.
                if (state.startCountDown) Text(stringResource(R.string.subs_wait, state.timerValue))
                else if (state.errorData?.remainingTime?.toFloatOrNull()?.let { it > 0f } == true) {
                    // This branch is reached only when no countdown runs and remainingTime parses
                    // to a positive number. "30" restarts the timer, while "0" or "abc" do not.
                    // Keying on failedVoucherAttempts sends RestartTimer once per new failure
                    // count rather than on every recomposition.
                    LaunchedEffect(state.failedVoucherAttempts) { onEvent(RestartTimer.INSTANCE) }
                }
            }
            if (state.isRedeemedSuccess) {
                Text(stringResource(R.string.subs_voucher_done), Modifier.testTag("voucher_success"))
                // After a redeemed voucher, this button asks the view model to check the active
                // subscriptions.
                Button(onClick = { onEvent(ValidateVoucherActiveSubscriptions.INSTANCE) }, modifier = Modifier.testTag("voucher_done")) {
                    Text(stringResource(R.string.subs_continue))
                }
            }
        }
        if (state.showSubscriptionPaymentStatus) {
            val status = state.subscriptionStatus
            // These four statuses count as success and get a single done button; any other status,
            // or null, gets retry and cancel.
            val success = status is PaymentSuccess || status is InitialPurchaseSuccess || status is WelcomePremium || status is UltimatePremiumState
            Column(Modifier.fillMaxWidth().testTag("payment_status")) {
                // The sheet's own title and description, and its error code where it has one.
                if (status != null) {
                    Text(stringResource(status.titleRes))
                    Text(stringResource(status.descriptionRes))
                    // The error code is shown in parentheses only when the status carries one.
                    status.errorCodeValue?.let { Text("($it)") }
                }
                if (success) {
                    // onSubscribed runs from the view model's success callback, so the view
                    // model's success handling comes before the screen is left.
                    Button(onClick = { viewModel.onSubscriptionSuccess { onSubscribed() } }, modifier = Modifier.testTag("payment_done")) {
                        Text(stringResource(R.string.subs_continue))
                    }
                } else {
                    Row {
                        // Retry restarts the purchase with the activity, as the first purchase
                        // does.
                        Button(onClick = { onEvent(RetryPayment(activity)) }, modifier = Modifier.testTag("payment_retry")) {
                            Text(stringResource(R.string.subs_retry))
                        }
                        TextButton(onClick = { onEvent(CancelSubscriptionFlow.INSTANCE) }, modifier = Modifier.testTag("payment_cancel")) {
                            Text(stringResource(R.string.subs_back))
                        }
                    }
                }
            }
        }
        // The terms and privacy links show in every state of the screen.
        Row {
            TextButton(onClick = onTermsClick, modifier = Modifier.testTag("subscription_terms")) { Text(stringResource(R.string.subs_terms)) }
            TextButton(onClick = onPrivacyClick, modifier = Modifier.testTag("subscription_privacy")) { Text(stringResource(R.string.subs_privacy)) }
        }
    }
}
