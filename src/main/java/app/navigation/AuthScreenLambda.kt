/*
 * Supplies the composable body for a navigation destination chosen by kind: kind 0 shows
 * MoreScreen and kind 1 shows OtpValidationScreen, and each is followed by a TrackScreen call. The
 * constructor fixes kind. render wraps the stored onResult and onBack callbacks into remembered
 * actions. Kind 1 also reads its inputs from the back stack entry's arguments on every
 * composition.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.actions.BackToContentDetailsEffect
import app.navigation.actions.BooleanActionCallback
import app.settings.SettingsCallbacksKt
import app.ui.actions.Equality
import app.login.ui2.BackNavigationAction
import app.ui.common.CommonComposablesKt
import app.ui.layout.ControlsLayoutKt
import app.settings.callbacks.MoreScreenKt
import app.ui.navigation.MoreBackAction
import app.ui.result.ResultCallbackAction

/** Navigation destination content for the "more" (kind 0) and OTP validation (kind 1) screens. */
class AuthScreenLambda : Function3<NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Set by the constructor that was used: 0 for the MoreBackAction and NavigateAction overload,
     * 1 for the other; render treats any value other than 0 as the OTP screen.
     */
    private val kind: Int
    private val onResult: Function2<Any?, Any?, Any?>
    private val onBack: () -> Unit

    constructor(onBack: MoreBackAction, onResult: NavigateAction) {
        this.kind = 0
        this.onBack = onBack
        this.onResult = onResult
    }

    constructor(onResult: Function2<Any?, Any?, Any?>, onBack: () -> Unit) {
        this.kind = 1
        this.onResult = onResult
        this.onBack = onBack
    }

    /**
     * Forwards to render and ignores changed, so no skip check runs and the body composes on every
     * call.
     */
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        render(it, composer)
    }

    fun render(it: NavBackStackEntry, composer: Composer) {
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(-1797042437)
                // The cached Equality wrapper is rebuilt only when onResult differs from the last
                // composition or nothing is cached yet; otherwise MoreScreen gets the same
                // onExploreClick instance.
                val changed = composer.changed(onResult)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = Equality(onResult, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onExploreClick = rememberedValue as Function1<String, Unit>
                composer.endReplaceableGroup()
                SettingsCallbacksKt.MoreScreen(onBack, onExploreClick, composer, 0)
                CommonComposablesKt.TrackScreen("More", "more", composer, 54)
            }
            else -> {
                // Missing inputs fall back to defaults: a null bundle or an absent key gives false
                // for both flags, and a null phone_number gives an empty string.
                val arguments = it.arguments
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                // A constant Unit key, so the key passed to RunEffect never changes between
                // recompositions; only the effect object is re-remembered per
                // proceedToSubscription.
                val a2 = Unit
                composer.startReplaceableGroup(1176926082)
                val changed = composer.changed(proceedToSubscription)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = BackToContentDetailsEffect(proceedToSubscription, null)
                    composer.updateRememberedValue(rememberedValue)
                }
                val a3 = rememberedValue as Function2<Any?, Any?, Any?>
                composer.endReplaceableGroup()
                ControlsLayoutKt.RunEffect(a2, a3, composer)
                composer.startReplaceableGroup(1176935059)
                // The non-short-circuit or makes every changed() call run each time; each call
                // reads and updates its own slot, so dropping one would misalign the slots that
                // later calls compare against.
                val changed2 = composer.changed(proceedToSubscription) or composer.changed(onResult) or composer.changed(backToContentDetails)
                rememberedValue = composer.rememberedValue()
                if (changed2 || rememberedValue == Composer.Empty) {
                    rememberedValue = BooleanActionCallback(proceedToSubscription, onResult, backToContentDetails)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onBackClick = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1176944165)
                // Rebuilt when proceedToSubscription or onBack changes, since BackNavigationAction
                // captures both.
                val changed3 = composer.changed(proceedToSubscription) or composer.changed(onBack)
                rememberedValue = composer.rememberedValue()
                if (changed3 || rememberedValue == Composer.Empty) {
                    rememberedValue = BackNavigationAction(proceedToSubscription, onBack, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onEditNumberClick = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1176958791)
                val changed4 = composer.changed(onBack)
                rememberedValue = composer.rememberedValue()
                if (changed4 || rememberedValue == Composer.Empty) {
                    // Depends only on onBack, so a change in the route flags alone keeps the
                    // cached callback.
                    rememberedValue = ResultCallbackAction(onBack, 8)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onResultCallback = rememberedValue as (String) -> Unit
                composer.endReplaceableGroup()
                // phoneNumber is passed as given, so an empty string reaches the screen when the
                // route has none.
                MoreScreenKt.OtpValidationScreen(onBackClick, proceedToSubscription, onEditNumberClick, phoneNumber, onResultCallback, null, composer, 0, 32)
                CommonComposablesKt.TrackScreen("OTP Validation", "login", composer, 54)
            }
        }
    }
}
