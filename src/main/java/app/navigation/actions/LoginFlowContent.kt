/*
 * Provides the Compose bodies of the login flow as one three-argument function object. Its
 * variant, fixed by the constructor used, picks the branch in invoke. The first constructor serves
 * the sign-in destination, the second takes an explicit variant, and the third builds the phone
 * number field with variant 3. The fields are generic slots holding differently typed values per
 * variant, and each branch casts them back, so a variant must be paired with values of the shape
 * its branch expects. Variants 0 and 2 take a back stack entry and run through renderScreen;
 * variants 1 and 3 take a change mask as the third argument and may return early.
 */
package app.navigation.actions

import app.ui.compose.x_2

import aj.g0_2

import app.login.LoginActionCallback
import app.login.LoginActions
import app.login.LoginEventsEffect
import app.login.LoginScreens

import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.IspSubscriptionState

import app.settings.callbacks.KeyboardAction

import app.flow.s1_2

import g2.z0_2

import i0.i1_2
import i0.j1_2

import app.ui.content.StateValueAction

import app.ui.screens.h9_2
import app.ui.screens.w8_2

import n2.h0_2

import o1.v_2

import qh.i0_2

import app.downloads.ui.NavigationAction

import app.bootstrap.IndexedAction
import app.bootstrap.IndexedValueAction

import app.transition.ForwardingAction

import tv.app1001.android.R

import androidx.compose.runtime.Composer

import app.login.ui2.BackNavigationAction

import wl.PhoneNumberVisualTransformation

import app.auth.viewmodel.LoginUiState
import app.auth.viewmodel.LoginViewModel

// One body for four screens: 0 is the login destination, 1 the login scaffold content,
// 2 the subscription destination and any other value the phone number card.
class LoginFlowContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Set once per instance. For 0 and 2 it routes to renderScreen, whose own split treats every
     * value other than 0 as the subscription screen.
     */
    private val variant: Int
    /**
     * Holds the page for variant 0, the view model for variant 1, the s1_2 state source for
     * variant 2, and the focus change callback for variant 3.
     */
    private val source: Any?
    private val onSubmit: Any?
    private val onAction: Any?
    private val onNavigate: () -> Unit
    /**
     * Typed as Function<*> because variant 3 stores the one-argument phone number change callback
     * here, while the other variants store a no-argument dismiss action.
     */
    private val onDismiss: Function<*>
    /**
     * Any? because variant 3 keeps the z.l_2 interaction source here instead of a retry action.
     */
    private val onRetry: Any?

    constructor(
        page: Page?,
        onSubmit: (phoneNumber: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) -> Unit,
        onAction: (phoneNumber: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) -> Unit,
        onNavigate: () -> Unit,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
    ) {
        // The sign-in variant stores the page in source and keeps both three-argument callbacks
        // for renderScreen to bind to the route flags.
        variant = 0
        source = page
        this.onSubmit = onSubmit
        this.onAction = onAction
        this.onNavigate = onNavigate
        this.onDismiss = onDismiss
        this.onRetry = onRetry
    }

    constructor(
        source: Any?,
        onNavigate: () -> Unit,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
        onSubmit: Function<*>,
        onAction: Any?,
        variant: Int,
    ) {
        // Used for variants 1 and 2. The caller supplies the variant, and the real types of
        // source, onSubmit and onAction are left to the branch that casts them.
        this.variant = variant
        this.source = source
        this.onNavigate = onNavigate
        this.onDismiss = onDismiss
        this.onRetry = onRetry
        this.onSubmit = onSubmit
        this.onAction = onAction
    }

    constructor(
        onNavigate: () -> Unit,
        onFocusChange: Function1<*, *>,
        focusRequester: m1.m_2,
        phoneNumber: String,
        onPhoneNumberChange: Function1<*, *>,
        interactionSource: z.l_2,
    ) {
        // Parameters land in differently named fields: the focus requester in onSubmit, the phone
        // number text in onAction, the change callback in onDismiss and the interaction source in
        // onRetry. Variant 3 reads them back from exactly those slots.
        variant = 3
        this.onNavigate = onNavigate
        source = onFocusChange
        onSubmit = focusRequester
        onAction = phoneNumber
        onDismiss = onPhoneNumberChange
        onRetry = interactionSource
    }

    fun renderScreen(entry: k5.l_2, composer: Composer) {
        when (variant) {
            0 -> {
                // Both flags fall back to false when entry.c is null. For example, a null bundle
                // yields proceedToSubscription = false and backToContentDetails = false.
                val arguments = entry.c
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val composerImpl = composer as v0.o_2
                composerImpl.Y(1176875389)
                // The entry effect is rebuilt only when the check on proceedToSubscription reports
                // a change or the stored value is `empty`. Otherwise the stored LoginEntryEffect
                // is reused, so a recomposition with the same flag keeps the same object.
                val effectChanged = composerImpl.h(proceedToSubscription)
                var effect = composerImpl.N()
                val empty = i0_2.x
                if (effectChanged || effect === empty) {
                    effect = LoginEntryEffect(proceedToSubscription, null)
                    composerImpl.i0(effect)
                }
                composerImpl.s(false)
                ag.e_2.H(Unit, effect as Function2<*, *, *>, composerImpl)
                composerImpl.Y(1176884898)
                // The submit callback is bound to both route flags, so the screen only has to hand
                // over a phone number. For example, with both flags false, entering "123" calls
                // onSubmit("123", false, false). It is rebuilt when the callback or either flag
                // changes.
                val submitCallback = onSubmit as (String, Boolean, Boolean) -> Unit
                val submitChanged = composerImpl.g(submitCallback) or composerImpl.h(proceedToSubscription) or
                    composerImpl.h(backToContentDetails)
                var onVerificationContinue = composerImpl.N()
                if (submitChanged || onVerificationContinue === empty) {
                    onVerificationContinue =
                        PhoneNumberCallback(submitCallback, proceedToSubscription, backToContentDetails, 0)
                    composerImpl.i0(onVerificationContinue)
                }
                composerImpl.s(false)
                composerImpl.Y(1176890850)
                val actionCallback = onAction as (String, Boolean, Boolean) -> Unit
                val actionChanged = composerImpl.g(actionCallback) or composerImpl.h(proceedToSubscription) or
                    composerImpl.h(backToContentDetails)
                var onActionClick = composerImpl.N()
                if (actionChanged || onActionClick === empty) {
                    // PhoneNumberCallback variant 1 makes the same call as variant 0, here with
                    // onAction as the target.
                    onActionClick = PhoneNumberCallback(actionCallback, proceedToSubscription, backToContentDetails, 1)
                    composerImpl.i0(onActionClick)
                }
                composerImpl.s(false)
                composerImpl.Y(1176896454)
                val proceedChanged = composerImpl.h(proceedToSubscription)
                // The back action depends on proceedToSubscription and onNavigate, so a change in
                // either one rebuilds it.
                val backChanged = proceedChanged or composerImpl.g(onNavigate)
                var onBack = composerImpl.N()
                if (backChanged || onBack === empty) {
                    onBack = BackNavigationAction(proceedToSubscription, onNavigate, 1)
                    composerImpl.i0(onBack)
                }
                composerImpl.s(false)
                // The page is cast back from source. onDismiss and onRetry are passed through
                // without wrapping.
                LoginScreens.LoginScreen(
                    source as Page?,
                    null,
                    onVerificationContinue as (String) -> Unit,
                    onActionClick as (String) -> Unit,
                    onBack as () -> Unit,
                    onDismiss as () -> Unit,
                    onRetry as () -> Unit,
                    composerImpl,
                    Page.`$stable`,
                    2,
                )
                kotlin.jvm.internal.k_2.P("Login", "login", composerImpl, 54)
            }
            else -> {
                // Every variant other than 0 lands here. The current IspSubscriptionState is read
                // from the s1_2 held in source on each call. onNavigate is given both inside
                // NavigationAction and directly.
                val value = m5.i_2.W0(source as s1_2, composer).value as IspSubscriptionState
                g0_2.d0(
                    NavigationAction(7, onAction as k5.i0_2, onNavigate),
                    onNavigate,
                    onDismiss as () -> Unit,
                    onRetry as () -> Unit,
                    value,
                    onSubmit as () -> Unit,
                    null,
                    composer,
                    IspSubscriptionState.`$stable` shl 12,
                    64,
                )
                kotlin.jvm.internal.k_2.P("Subscription", "subscription", composer, 54)
            }
        }
    }

    /**
     * The three parameters mean different things per variant. For 0 and 2 they are a back stack
     * entry, the composer and an unused value. For 1 and 3 they are an unused value, the composer
     * and an Int change mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val empty = i0_2.x
        when (variant) {
            0 -> renderScreen(p1 as k5.l_2, p2 as Composer)
            1 -> {
                // Worked mask: changed = 16 gives 16 and 0x51 = 16, and so does 18, so skipping is
                // allowed when D() is true. changed = 17 gives 17, and the body runs.
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = p2 as v0.o_2
                    if (skippingComposer.D()) {
                        skippingComposer.S()
                        return
                    }
                }
                val composer = p2 as Composer
                // The view model's uiState and loadingState go through m5.i_2.W0, and their values
                // are cast to LoginUiState and Boolean further down.
                val viewModel = source as LoginViewModel
                val uiState = m5.i_2.W0(viewModel.uiState(), composer)
                val loadingState = m5.i_2.W0(viewModel.loadingState(), composer)
                // LoginActions is constructed on every pass through this branch, and the callbacks
                // below are keyed on it.
                val actions = LoginActions(viewModel)
                val composerImpl = composer as v0.o_2
                composerImpl.Y(-2101165624)
                // The back action comes from l0.i_2.v when onNavigate changes or nothing is stored
                // yet. It is then passed with false to g0_2.a.
                val backChanged = composerImpl.g(onNavigate)
                val rememberedBack = composerImpl.N()
                val onBack = (if (backChanged || rememberedBack === empty) {
                    l0.i_2.v(onNavigate, 16, composerImpl)
                } else {
                    rememberedBack
                }) as () -> Unit
                composerImpl.s(false)
                g0_2.a(false, onBack, composerImpl, 0, 1)
                // In this variant onSubmit and onAction are one-argument callbacks. They are
                // handed with the view model to LoginEventsEffect, which is run with
                // viewModel.events as its first argument.
                val eventsEffect = LoginEventsEffect(
                    viewModel,
                    onSubmit as Function1<*, *>,
                    onAction as Function1<*, *>,
                    null,
                )
                ag.e_2.H(viewModel.events, eventsEffect, composerImpl)
                // state and loading are snapshots taken for this pass. The later hasError check
                // reads uiState.value again.
                val state = uiState.value as LoginUiState
                val loading = loadingState.value as Boolean
                composerImpl.Y(-2101144415)
                // Each of the three content callbacks is rebuilt only when its change check on
                // actions is true (for onStateValue, also on uiState) or the stored value is
                // `empty`.
                val continueChanged = composerImpl.g(actions)
                var onContinue = composerImpl.N()
                if (continueChanged || onContinue === empty) {
                    onContinue = IndexedAction(actions, 29)
                    composerImpl.i0(onContinue)
                }
                composerImpl.s(false)
                composerImpl.Y(-2101141502)
                val stateChanged = composerImpl.g(uiState) or composerImpl.g(actions)
                var onStateValue = composerImpl.N()
                if (stateChanged || onStateValue === empty) {
                    onStateValue = StateValueAction(15, actions, uiState)
                    composerImpl.i0(onStateValue)
                }
                composerImpl.s(false)
                composerImpl.Y(-2101128873)
                val valueChanged = composerImpl.g(actions)
                var onValue = composerImpl.N()
                if (valueChanged || onValue === empty) {
                    onValue = IndexedValueAction(actions, 13)
                    composerImpl.i0(onValue)
                }
                composerImpl.s(false)
                LoginScreens.LoginContent(
                    state,
                    loading,
                    onContinue as () -> Unit,
                    onStateValue as Function1<*, *>,
                    onValue as Function1<*, *>,
                    onDismiss as () -> Unit,
                    onRetry as () -> Unit,
                    composerImpl,
                    8,
                    0,
                )
                // The error dialog is composed only while hasError is true. Its title and
                // description come from string resources, and dismissing it calls
                // LoginActionCallback with variant 0 over the same actions.
                if ((uiState.value as LoginUiState).hasError) {
                    composerImpl.Y(-2101113944)
                    val dismissChanged = composerImpl.g(actions)
                    var onErrorDismiss = composerImpl.N()
                    if (dismissChanged || onErrorDismiss === empty) {
                        onErrorDismiss = LoginActionCallback(actions, 0)
                        composerImpl.i0(onErrorDismiss)
                    }
                    composerImpl.s(false)
                    ag.e_2.A(
                        R.string.loginErrorTitle,
                        R.string.loginErrorDescription,
                        0,
                        null,
                        onErrorDismiss as () -> Unit,
                        null,
                        composerImpl,
                        0,
                        44,
                    )
                }
            }
            // Variant 2 shares renderScreen with variant 0 and ends in its subscription branch.
            2 -> renderScreen(p1 as k5.l_2, p2 as Composer)
            else -> {
                // The same mask test as variant 1: 16 or 18 permits skipping, while 17 forces the
                // field to compose.
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = p2 as v0.o_2
                    if (skippingComposer.D()) {
                        skippingComposer.S()
                        return
                    }
                }
                // A new PhoneNumberVisualTransformation is created on each pass through this
                // branch.
                val visualTransformation = PhoneNumberVisualTransformation()
                val composerImpl = p2 as v0.o_2
                composerImpl.Y(298793121)
                val backChanged = composerImpl.g(onNavigate)
                // The keyboard action wraps onNavigate and the focus callback kept in source with
                // KeyboardAction. It is rebuilt if either one changes.
                val onFocusChange = source as Function1<*, *>
                val keyboardChanged = backChanged or composerImpl.g(onFocusChange)
                var onKeyboardAction = composerImpl.N()
                if (keyboardChanged || onKeyboardAction === empty) {
                    onKeyboardAction = KeyboardAction(onNavigate, onFocusChange, 5)
                    composerImpl.i0(onKeyboardAction)
                }
                composerImpl.s(false)
                val keyboardActions = i1_2(onKeyboardAction as Function1<*, *>, null, 62)
                val keyboardOptions = j1_2(3, 7, 115)
                val textStyle = h0_2(z0_2.s(composerImpl).f(), 0L, null, 0L, 0, 0, 0L, 16777214)
                val backgroundColor = bm.a.s
                val cursorColor = z0_2.s(composerImpl).c()
                val transparent = v_2.h
                val colors = w8_2.g(
                    0L,
                    0L,
                    backgroundColor,
                    cursorColor,
                    transparent,
                    transparent,
                    transparent,
                    composerImpl,
                    2096915,
                )
                val shape = ma.a.p
                // The modifier chain passes the focus requester kept in onSubmit to
                // androidx.compose.ui.focus.a.k. The focus listener below is then added on top
                // with androidx.compose.ui.focus.a.w.
                val modifier = androidx.compose.ui.focus.a.k(
                    androidx.compose.foundation.a.f(
                        androidx.compose.foundation.layout.d_2.f(h1.k_2.b),
                        z0_2.s(composerImpl).d(),
                    ),
                    onSubmit as m1.m_2,
                )
                composerImpl.Y(298877321)
                // Focus events reach onFocusChange through ForwardingAction 26, which is rebuilt
                // only when onFocusChange changes.
                val focusChanged = composerImpl.g(onFocusChange)
                var focusListener = composerImpl.N()
                if (focusChanged || focusListener === empty) {
                    focusListener = ForwardingAction(26, onFocusChange)
                    composerImpl.i0(focusListener)
                }
                composerImpl.s(false)
                val fieldModifier = androidx.compose.ui.focus.a.w(modifier, focusListener as Function1<*, *>)
                // The text shown is the phone number kept in onAction. Edits go through
                // ForwardingAction 27 to the change callback kept in onDismiss.
                val phoneNumber = onAction as String
                composerImpl.Y(298802610)
                val onPhoneNumberChange = onDismiss as Function1<*, *>
                val textChanged = composerImpl.g(onPhoneNumberChange)
                var onValueChange = composerImpl.N()
                if (textChanged || onValueChange === empty) {
                    onValueChange = ForwardingAction(27, onPhoneNumberChange)
                    composerImpl.i0(onValueChange)
                }
                composerImpl.s(false)
                // The same phone number and change callback also go into x_2 for the composed
                // slot, and the interaction source is read from onRetry.
                h9_2.a(
                    phoneNumber,
                    onValueChange as Function1<*, *>,
                    fieldModifier,
                    false,
                    false,
                    textStyle,
                    null,
                    ul.c_2.a,
                    ul.c_2.b,
                    d1.c_2.c(1798633764, x_2(25, phoneNumber, onPhoneNumberChange), composerImpl),
                    false,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    true,
                    0,
                    0,
                    onRetry as z.l_2,
                    shape,
                    colors,
                    composerImpl,
                    918552576,
                    100687872,
                    99416,
                )
            }
        }
    }
}
