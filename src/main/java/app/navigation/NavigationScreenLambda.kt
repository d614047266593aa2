/*
 * Supplies the composable content for several screens from one class, selected by kind. Kind 0 is
 * the settings screen, and kinds 1 to 3 are the create-password, reset-password and OTP screens
 * through renderContent. Any other kind gives a text field decoration box. The seven stored fields
 * are untyped slots whose contents depend on the constructor and kind, so each branch casts them
 * back to the types it expects. Callbacks are cached with rememberedValue and
 * updateRememberedValue and rebuilt only when their keys change. Kind 0 ends by tracking the
 * screen, and kinds 1 to 3 end by collecting their view model's events.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.cast.coroutine.EventDispatchAction
import app.password.CreatePasswordState
import app.password.CreatePasswordViewModel
import app.login.EventDispatcher
import app.auth.events.EventAction
import app.auth.events.EventValueAction
import app.verification.OtpState
import app.verification.OtpViewModel
import app.auth.otp.ui.OtpEventCollector
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app.auth.password.PasswordEventCollector
import app.auth.reset.ui.ResetPasswordEventReference
import app.flow.FlowSource
import app.menu.MenuItem
import navigation.NavigationMenuMapper
import app.settings.SettingsCallbacksKt
import app.feature.actions.CloseOrManageSubscriptionAction
import app.feature.actions.FlowCollectingSuspendLambda
import app.ui.actions.Equality
import app.ui.base.BaseViewModel
import app.ui.common.CommonComposablesKt
import app.ui.compose.ComposeHelpersKt
import app.ui.lambdas.ComposableLambdas
import app.ui.layout.ControlsLayoutKt
import app.navigation.MainScreenKt
import app.settings.callbacks.MoreScreenKt
import app.ui.scope.ScopeHolderKt
import app.ui.screens.TextFieldKt
import app.ui.state.StateActionsKt
import app.brightcove.VideoUrlBuilder
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KFunction

/**
 * Content of several screens in one class: [kind] picks the screen, and the
 * captured fields hold different values depending on the constructor used.
 */
class NavigationScreenLambda : Function3<Any?, Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke and renderContent; the third constructor fixes it at 2, and the
     * other two take it from the caller.
     */
    private val kind: Int
    /**
     * Field names match their contents only for some kinds: kind 0 reads this as a MenuItem, kind
     * 2 as the event function, the fallback as a TextFieldValue.
     */
    private val viewModel: Any?
    private val onEvent: Any?
    private val uiState: Any?
    private val isLoading: Any?
    private val dialogVisible: Any?
    private val context: Any?
    private val onNavigate: Function<*>

    /**
     * Stores each argument in the field of the same name; its parameter types match what kinds 1
     * and 3 cast the fields back to.
     */
    constructor(
        viewModel: BaseViewModel,
        onEvent: FunctionReference,
        uiState: MutableState<*>,
        isLoading: MutableState<*>,
        dialogVisible: MutableState<*>,
        context: Context,
        onNavigate: () -> Unit,
        kind: Int,
    ) {
        this.kind = kind
        this.viewModel = viewModel
        this.onEvent = onEvent
        this.uiState = uiState
        this.isLoading = isLoading
        this.dialogVisible = dialogVisible
        this.context = context
        this.onNavigate = onNavigate
    }

    /**
     * The parameter order differs from the field order; isLoading must be a two-argument function,
     * which kind 0 and the fallback both cast it to.
     */
    constructor(
        viewModel: Any?,
        onEvent: Any?,
        isLoading: Function2<*, *, *>,
        uiState: Any?,
        onNavigate: Function<*>,
        dialogVisible: Any?,
        context: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.viewModel = viewModel
        this.onEvent = onEvent
        this.isLoading = isLoading
        this.uiState = uiState
        this.onNavigate = onNavigate
        this.dialogVisible = dialogVisible
        this.context = context
    }

    /**
     * Fixes kind at 2 and stores arguments under unrelated field names. viewModel holds the event
     * reference, onEvent the input string and uiState the view model. isLoading holds the state,
     * context the isLoading state and dialogVisible onBack. Kind 2 of renderContent reads them
     * back in this layout.
     */
    constructor(
        eventReference: ResetPasswordEventReference,
        input: String,
        viewModel: ResetPasswordViewModel,
        uiState: MutableState<*>,
        isLoading: MutableState<*>,
        onNavigate: () -> Unit,
        onBack: () -> Unit,
    ) {
        this.kind = 2
        this.viewModel = eventReference
        this.onEvent = input
        this.uiState = viewModel
        this.isLoading = uiState
        this.context = isLoading
        this.onNavigate = onNavigate
        this.dialogVisible = onBack
    }

    override fun invoke(x0: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 expects viewModel to be a MenuItem; its page's navigation menus are
                // mapped to MenuItem values on each composition, not cached.
                val navigationMenus = (viewModel as MenuItem).page.navigationMenus
                val items = ArrayList<MenuItem>()
                for (menu in navigationMenus) {
                    items.add(NavigationMenuMapper().toNavigationItem(menu))
                }
                // Keeps only items with a non-empty label: labels Home, an empty one and Live
                // leave two items, Home and Live.
                val filteredMenus = ArrayList<MenuItem>()
                for (element in items) {
                    if (!(element.label.length <= 0)) {
                        filteredMenus.add(element)
                    }
                }
                val flowSource = onEvent as FlowSource
                composer.startReplaceableGroup(-1768400462)
                val currentValue = isLoading as Function2<Any?, Any?, Any?>
                // The Equality wrapper around isLoading is rebuilt only when isLoading changes,
                // and SettingsScreen receives it as its String callback.
                val propertyChanged = composer.changed(currentValue)
                var rememberedValue = composer.rememberedValue()
                if (propertyChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = Equality(currentValue, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                SettingsCallbacksKt.SettingsScreen(
                    null,
                    flowSource,
                    filteredMenus,
                    rememberedValue as (String) -> Unit,
                    uiState as FlowSource,
                    onNavigate as (() -> Unit),
                    dialogVisible as (() -> Unit),
                    context as (() -> Unit),
                    composer,
                    33344,
                    1
                )
                CommonComposablesKt.TrackScreen("Settings", "settings", composer, 54)
            }
            // invoke routes only kinds 1 to 3 to renderContent, so renderContent's else branch
            // serves kind 3 here; x0 must be PaddingValues, though renderContent does not read it.
            1 -> renderContent(x0 as PaddingValues, composer, changed)
            2 -> renderContent(x0 as PaddingValues, composer, changed)
            3 -> renderContent(x0 as PaddingValues, composer, changed)
            else -> {
                // For any kind outside 0 to 3, x0 is the inner text field composable. The fields
                // must hold a TextFieldValue, an InteractionSource, a String in context, three
                // composables and TextFieldColors.
                val innerTextField = x0 as Function2<Composer, Int, Unit>
                var changed2 = changed
                // When the masked bits of changed2 are zero, changedInstance on innerTextField
                // decides whether 4 or 2 is ORed in, so the skip test below can see whether the
                // inner field changed.
                if ((changed2 and 14) == 0) {
                    changed2 = changed2 or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                if ((changed2 and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The displayed text comes from viewModel as a TextFieldValue; changed2 is shifted
                // and masked into the flags passed on, so the inner field's change state reaches
                // DecorationBox.
                TextFieldKt.DecorationBox(
                    (viewModel as TextFieldValue).text,
                    innerTextField,
                    true,
                    true,
                    VisualTransformation.None,
                    onEvent as InteractionSource,
                    false,
                    ComposableLambdas.composableLambda(-1832316314, VideoUrlBuilder(context as String, 7), composer),
                    isLoading as Function2<Composer, Int, Unit>,
                    uiState as Function2<Composer, Int, Unit>,
                    onNavigate as Function2<Composer, Int, Unit>,
                    null,
                    dialogVisible as TextFieldColors,
                    null,
                    composer,
                    (changed2 shl 3 and 0x70) or 0x36c36d80,
                    24576,
                    0x2840,
                )
            }
        }
    }

    /**
     * Each branch checks the skip flags first, then casts its fields, caches its callbacks, draws
     * the content and starts an event collector; callers other than invoke reach the else branch
     * for any kind except 1 and 2.
     */
    fun renderContent(padding: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // Returns early when changed shows no change and the composer is skipping, which
                // leaves the previous content in place.
                if ((changed and 81) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val createViewModel = viewModel as CreatePasswordViewModel
                // Kind 1 layout: viewModel is the CreatePasswordViewModel, and uiState and
                // isLoading are States holding CreatePasswordState and a Boolean. onEvent is the
                // event function, dialogVisible a MutableState<Boolean>, context a Context and
                // onNavigate a callback.
                ControlsLayoutKt.ObserveViewModel(createViewModel, composer, 8)
                val state = (uiState as State<*>).value as CreatePasswordState
                val isPasswordVisible = (isLoading as State<*>).value as Boolean
                composer.startReplaceableGroup(-1762398722)
                val eventHandler = onEvent as KFunction<*>
                // onRetry is EventAction built with 28 around the event function and is reused
                // until that function changes.
                val changed2 = composer.changed(eventHandler)
                var rememberedValue = composer.rememberedValue()
                if (changed2 || rememberedValue == Composer.Empty) {
                    rememberedValue = EventAction(eventHandler, 28)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onRetry = rememberedValue as () -> Unit
                // The Boolean result of rememberSlot decides whether EventValueAction built with 9
                // is rebuilt; rememberedValue reads the composer's slots in call order, so these
                // reads must keep their order.
                val onPasswordChanged = ScopeHolderKt.rememberSlot(composer, false, -1762395903, eventHandler)
                rememberedValue = composer.rememberedValue()
                if (onPasswordChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = EventValueAction(eventHandler, 9)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onPasswordChange = rememberedValue as (String) -> Unit
                composer.endReplaceableGroup()
                MoreScreenKt.CreatePasswordContent(state, isPasswordVisible, onRetry, onPasswordChange, composer, 8)
                // The same MutableState<Boolean> drives the dialog's visibility; it is given to
                // both dismiss actions and to CloseOrManageSubscriptionAction built with 0.
                val snackbarHostState = dialogVisible as MutableState<Boolean>
                val showSnackbar = snackbarHostState.value
                composer.startReplaceableGroup(-1762390654)
                rememberedValue = composer.rememberedValue()
                // No key: the action is created only while the slot is still Composer.Empty and is
                // reused afterwards at this position.
                val onDialogCancel = (if (rememberedValue == Composer.Empty) StateActionsKt.rememberStateAction(snackbarHostState, 14, composer) else rememberedValue) as () -> Unit
                // The result of nextRememberedValue is treated like a slot read; Composer.Empty
                // means the second action, built with 15, is created now.
                rememberedValue = MainScreenKt.nextRememberedValue(composer, false, -1762389022)
                val onResetLinkSentDismiss = (if (rememberedValue == Composer.Empty) StateActionsKt.rememberStateAction(snackbarHostState, 15, composer) else rememberedValue) as () -> Unit
                composer.endReplaceableGroup()
                ComposeHelpersKt.MessageDialog(showSnackbar, onDialogCancel, onResetLinkSentDismiss, CloseOrManageSubscriptionAction(context as Context, snackbarHostState, 0), composer, 432)
                // A new collector object is built on each composition; RunEffect gets the view
                // model's events together with it.
                val collector = FlowCollectingSuspendLambda(createViewModel, onNavigate as () -> Unit, null)
                ControlsLayoutKt.RunEffect(createViewModel.events, collector, composer)
            }
            2 -> {
                if ((changed and 81) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 2 layout from the third constructor: isLoading is the State of
                // ResetPasswordState and context the visibility State. viewModel is the event
                // function, onEvent the input string and uiState the ResetPasswordViewModel.
                val stateHolder = isLoading as State<*>
                // Effects are handed off first; the content then reads the same state value again
                // for drawing.
                ControlsLayoutKt.HandleEffects((stateHolder.value as ResetPasswordState).effects, composer, 0, 0)
                val resetState = stateHolder.value as ResetPasswordState
                val isPasswordVisible = (context as State<*>).value as Boolean
                composer.startReplaceableGroup(1350332159)
                val eventHandler = viewModel as KFunction<*>
                val changed2 = composer.changed(eventHandler)
                var rememberedValue = composer.rememberedValue()
                if (changed2 || rememberedValue == Composer.Empty) {
                    rememberedValue = EventValueAction(eventHandler, 12)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onPasswordChange = rememberedValue as (String) -> Unit
                val handlerChanged = ScopeHolderKt.rememberSlot(composer, false, 1350334682, eventHandler)
                val input = onEvent as String
                // Rebuilt when the event function or the input string changes; EventDispatchAction
                // captures both, so a new input yields a fresh callback holding it.
                val confirmKey = handlerChanged or composer.changed(input)
                rememberedValue = composer.rememberedValue()
                if (confirmKey || rememberedValue == Composer.Empty) {
                    rememberedValue = EventDispatchAction(eventHandler, input, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onConfirmPasswordChange = rememberedValue as () -> Unit
                // Same keys as above, for EventDispatchAction built with 2; the non-short-circuit
                // or keeps both checks running so each one updates its slot every time.
                val togglePasswordKey = ScopeHolderKt.rememberSlot(composer, false, 1350337375, eventHandler) or composer.changed(input)
                rememberedValue = composer.rememberedValue()
                if (togglePasswordKey || rememberedValue == Composer.Empty) {
                    rememberedValue = EventDispatchAction(eventHandler, input, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onToggleConfirmPasswordVisibility = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                ComposeHelpersKt.ResetPasswordContent(resetState, isPasswordVisible, onPasswordChange, onConfirmPasswordChange, onToggleConfirmPasswordVisibility, composer, 8)
                val resetViewModel = uiState as ResetPasswordViewModel
                // dialogVisible is the onBack callback from the third constructor here; it goes to
                // PasswordEventCollector together with onNavigate.
                ControlsLayoutKt.RunEffect(resetViewModel.events, PasswordEventCollector(resetViewModel, onNavigate as () -> Unit, dialogVisible as () -> Unit, null), composer)
            }
            else -> {
                if ((changed and 81) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 3 layout matches kind 1: viewModel is the OtpViewModel, uiState the State
                // of OtpState and isLoading a Boolean State. onEvent is the event function and
                // dialogVisible the dialog's MutableState<Boolean>.
                val otpViewModel = viewModel as OtpViewModel
                ControlsLayoutKt.ObserveViewModel(otpViewModel, composer, 8)
                val state = (uiState as State<*>).value as OtpState
                val isPasswordVisible = (isLoading as State<*>).value as Boolean
                composer.startReplaceableGroup(-1413272389)
                val eventHandler = onEvent as KFunction<*>
                val changed2 = composer.changed(eventHandler)
                var rememberedValue = composer.rememberedValue()
                if (changed2 || rememberedValue == Composer.Empty) {
                    // resendOtpClick is EventDispatcher built with 1; the two following callbacks
                    // are EventValueAction built with 14 and 15, and each is rebuilt according to
                    // its rememberSlot result.
                    rememberedValue = EventDispatcher(eventHandler, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val resendOtpClick = rememberedValue as () -> Unit
                val otpChanged = ScopeHolderKt.rememberSlot(composer, false, -1413269416, eventHandler)
                rememberedValue = composer.rememberedValue()
                if (otpChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = EventValueAction(eventHandler, 14)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onOtpChange = rememberedValue as (String) -> Unit
                val otpActionChanged = ScopeHolderKt.rememberSlot(composer, false, -1413266209, eventHandler)
                rememberedValue = composer.rememberedValue()
                if (otpActionChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = EventValueAction(eventHandler, 15)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onOtpChangeAction = rememberedValue as (String) -> Unit
                composer.endReplaceableGroup()
                ControlsLayoutKt.OtpContent(state, isPasswordVisible, resendOtpClick, onOtpChange, onOtpChangeAction, composer, 8)
                val snackbarHostState = dialogVisible as MutableState<Boolean>
                val showSnackbar = snackbarHostState.value
                composer.startReplaceableGroup(-1413260774)
                rememberedValue = composer.rememberedValue()
                // Created once per position, like kind 1's dismiss actions, but built with 17 and
                // 18 over the same dialog state.
                val onDialogCancel = (if (rememberedValue == Composer.Empty) StateActionsKt.rememberStateAction(snackbarHostState, 17, composer) else rememberedValue) as () -> Unit
                rememberedValue = MainScreenKt.nextRememberedValue(composer, false, -1413259142)
                val onResetLinkSentDismiss = (if (rememberedValue == Composer.Empty) StateActionsKt.rememberStateAction(snackbarHostState, 18, composer) else rememberedValue) as () -> Unit
                composer.endReplaceableGroup()
                // CloseOrManageSubscriptionAction is built with 1 here, against 0 in the
                // create-password branch.
                ComposeHelpersKt.MessageDialog(showSnackbar, onDialogCancel, onResetLinkSentDismiss, CloseOrManageSubscriptionAction(context as Context, snackbarHostState, 1), composer, 432)
                // OtpEventCollector takes the view model and onNavigate, and RunEffect pairs it
                // with the view model's events.
                val collector = OtpEventCollector(otpViewModel, onNavigate as () -> Unit, null)
                ControlsLayoutKt.RunEffect(otpViewModel.events, collector, composer)
            }
        }
    }
}
