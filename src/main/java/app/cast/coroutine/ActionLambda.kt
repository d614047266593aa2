/*
 * Bundles many argument-free actions into one Function0 class chosen by an integer kind, with
 * shared instances in the companion object. Calling invoke dispatches on the kind. Most kinds do
 * nothing and return Unit, and kind 7 builds a new Gson. Kinds 19, 20, 24 and 25 build a fresh
 * Compose boolean state. Kinds 16, 21 and 22 and any unlisted kind go through perform, which
 * reports analytics only for 21 and 22.
 */
package app.cast.coroutine

import androidx.compose.runtime.MutableState

import com.google.gson.Gson
import app.analytics2.AnalyticsHub
import app.grace.SubscriptionCallbacks
import di.AppContainer

/**
 * The kind is fixed at construction and picks the branch in every method; it is not checked
 * against the listed values.
 */
class ActionLambda(private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        // Branches that hold only a comment evaluate to Unit, which is what invoke then returns.
        return when (kind) {
            0  -> { /* ResetAction */ }
            1  -> { /* ClearAction */ }
            2  -> { /* SubmitAction */ }
            3  -> { /* ResumeAction */ }
            4  -> { /* CloseAction */ }
            5  -> { /* BackAction */ }
            6  -> { /* OpenAction */ }
            7  -> Gson()
            8  -> { /* RefreshAction */ }
            9  -> { /* SignOutAction */ }
            10 -> { /* DismissAction */ }
            11 -> { /* SelectAction */ }
            // Kind 16 has no case in perform, so this returns Unit with no side effect.
            16 -> perform()
            17 -> { /* ValidateAction */ }
            18 -> { /* ContinueAction */ }
            19 -> createDefaultState()          // false
            20 -> createDefaultState()          // true
            21 -> perform()
            22 -> perform()
            23 -> { /* ShowAction */ }
            24 -> createDefaultState()          // false
            25 -> createDefaultState()          // false
            26 -> { /* ShareAction */ }
            27 -> { /* NavigateAction */ }
            28 -> { /* UpdateAction */ }
            29 -> { /* ToggleAction */ }

            else -> perform()
        }
    }

    /**
     * Fetches the analytics object from AppContainer on each call; the as cast throws
     * ClassCastException if it is not an AnalyticsHub.
     */
    fun perform() {
        when (kind) {
            21 -> {
                // LogSubscriptionAction
                ((AppContainer.analytics() as AnalyticsHub).report("success_evergent_api"))
                (AppContainer.analytics() as AnalyticsHub).report("store_subscription_success")
            }
            22 -> {
                // StoreSubscriptionAction
                ((AppContainer.analytics() as AnalyticsHub).track(SubscriptionCallbacks.trackChangeReceipt))
            }
        }
    }

    /**
     * Returns a new state on every call, so each invoke gives an independent holder; only kind 20
     * starts true, and kind 25 reaches the else branch.
     */
    fun createDefaultState(): MutableState<Boolean> {
        return when (kind) {
            20         -> androidx.compose.runtime.mutableStateOf(true)
            24, 19     -> androidx.compose.runtime.mutableStateOf(false)
            else       -> androidx.compose.runtime.mutableStateOf(false)
        }
    }

    companion object {
        val ResetAction = ActionLambda(0)
        val ClearAction = ActionLambda(1)
        val SubmitAction = ActionLambda(2)
        val ResumeAction = ActionLambda(3)
        val CloseAction = ActionLambda(4)
        val BackAction = ActionLambda(5)
        val OpenAction = ActionLambda(6)
        val GsonProvider = ActionLambda(7)
        val RefreshAction = ActionLambda(8)
        val SignOutAction = ActionLambda(9)
        val DismissAction = ActionLambda(10)
        val SelectAction = ActionLambda(11)
        /**
         * Kind 24 sits here out of numeric order; invoke maps it to a fresh false state.
         */
        val ReloadAction = ActionLambda(24)
        val TrackAction = ActionLambda(16)
        val ValidateAction = ActionLambda(17)
        val ContinueAction = ActionLambda(18)
        val StateFlagAction = ActionLambda(19)
        val StateFlagTrueAction = ActionLambda(20)
        val LogSubscriptionAction = ActionLambda(21)
        val StoreSubscriptionAction = ActionLambda(22)
        val ShowAction = ActionLambda(23)
        val LoadStateAction = ActionLambda(25)
        val ShareAction = ActionLambda(26)
        val NavigateAction = ActionLambda(27)
        val UpdateAction = ActionLambda(28)
        val ToggleAction = ActionLambda(29)
    }
}
