/*
 * Holds thirty preset callbacks that share one invoke, which dispatches on kind. Navigation
 * argument kinds go to configureNavArgument, tracking kinds go to trackEvent and text field kinds
 * go to handleResult. Kind 23 acts as a disposable effect that sends one event. Callers must pass
 * the argument type that the kind casts to.
 */
package app.navigation.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics2.TrackingEvent
import di.AppContainer
import androidx.compose.ui.text.input.TextFieldValue as f0_2

// One shared callback; kind selects which handler a given instance runs.
class RouteActionLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    companion object {
        @JvmField val ACTION_0 = RouteActionLambda(kind = 0)
        @JvmField val ACTION_1 = RouteActionLambda(kind = 1)
        @JvmField val ACTION_2 = RouteActionLambda(kind = 2)
        @JvmField val ACTION_3 = RouteActionLambda(kind = 3)
        @JvmField val ACTION_4 = RouteActionLambda(kind = 4)
        @JvmField val ACTION_5 = RouteActionLambda(kind = 5)
        @JvmField val ACTION_6 = RouteActionLambda(kind = 6)
        @JvmField val ACTION_7 = RouteActionLambda(kind = 7)
        @JvmField val ACTION_8 = RouteActionLambda(kind = 8)
        @JvmField val ACTION_9 = RouteActionLambda(kind = 9)
        @JvmField val ACTION_10 = RouteActionLambda(kind = 10)
        @JvmField val ACTION_11 = RouteActionLambda(kind = 11)
        @JvmField val ACTION_12 = RouteActionLambda(kind = 12)
        @JvmField val ACTION_13 = RouteActionLambda(kind = 13)
        @JvmField val ACTION_14 = RouteActionLambda(kind = 14)
        @JvmField val ACTION_15 = RouteActionLambda(kind = 15)
        @JvmField val ACTION_16 = RouteActionLambda(kind = 16)
        @JvmField val ACTION_17 = RouteActionLambda(kind = 17)
        @JvmField val ACTION_18 = RouteActionLambda(kind = 18)
        @JvmField val ACTION_19 = RouteActionLambda(kind = 19)
        @JvmField val ACTION_20 = RouteActionLambda(kind = 20)
        @JvmField val ACTION_21 = RouteActionLambda(kind = 21)
        @JvmField val ACTION_22 = RouteActionLambda(kind = 22)
        @JvmField val ACTION_23 = RouteActionLambda(kind = 23)
        @JvmField val ACTION_24 = RouteActionLambda(kind = 24)
        @JvmField val ACTION_25 = RouteActionLambda(kind = 25)
        @JvmField val ACTION_26 = RouteActionLambda(kind = 26)
        @JvmField val ACTION_27 = RouteActionLambda(kind = 27)
        @JvmField
        val ACTION_28 = RouteActionLambda(kind = 28)
        @JvmField val ACTION_29 = RouteActionLambda(kind = 29)
    }

    override fun invoke(parameter: Any?): Any? {
        // Kinds 11, 12, 15, 16, 26, 27 and 29 match no branch and return Unit without reading the
        // parameter; in every other branch, a parameter of the wrong type throws
        // ClassCastException.
        return when (kind) {
            in 0..9, 21 -> {
                // Expects the builder that is given while a navigation argument is declared.
                val builder = parameter as NavArgumentBuilder
                configureNavArgument(kind, builder)
            }
            13, 14, 18, 22, 24, 25, 28 -> {
                val trackingEvent = parameter as TrackingEvent
                trackEvent(kind, trackingEvent)
            }
            10, 17, 19, 20 -> {
                val ispDialogState = parameter as f0_2
                handleResult(kind, ispDialogState)
            }
            // Fits a DisposableEffect body: it sends one event on entry and returns the onDispose
            // result that DisposableEffect requires, with nothing done on dispose.
            23 -> {
                val effectScope = parameter as DisposableEffectScope
                val analytics = AppContainer.getAnalytics()
                // The cast holds because a one-argument function and a TrackingEvent receiver
                // block have the same runtime type; ACTION_22 then sets the event name to
                // favorites.enter-page.
                @Suppress("UNCHECKED_CAST") analytics.track(ACTION_22 as TrackingEvent.() -> Unit)
                effectScope.onDispose { }
            }
            else -> Unit
        }
    }
    /**
     * Kinds 1, 2 and 4 to 9 get a Boolean that defaults to false. Kinds 0, 3 and 21 fall to else
     * and get a String that defaults to empty, so ACTION_3 declares a String and ACTION_4 a
     * Boolean.
     */
    private fun configureNavArgument(kind: Int, builder: NavArgumentBuilder) {
        val stringType = NavType.StringType
        val boolType = NavType.BoolType

        when (kind) {
            1, 2, 4, 5, 6, 7, 8, 9 -> {
                (builder).apply {
                    type = boolType
                    defaultValue = false
                }
            }
            else -> {
                (builder).apply {
                    type = stringType
                    defaultValue = ""
                }
            }
        }
    }

    /**
     * Only sets the name on the given event. Kind 28 reaches the final fallback, so it shares
     * goback-button.click with kind 24.
     */
    private fun trackEvent(kind: Int, event: TrackingEvent) {
        event.name =
            when (kind) {
                24 ->
                    "goback-button.click"
                25 ->
                    "skip-button.click"
                else ->
                    if (kind == 18)
                        "svod_begin_phone_entry"
                    else if (kind == 22)
                        "favorites.enter-page"
                    else if (kind == 13)
                        "svod_invalid_otp"
                    else if (kind == 14)
                        "svod_confirm_otp"
                    else
                        "goback-button.click"
            }
    }
    private fun handleResult(kind: Int, state: f0_2) {
        when (kind) {
            20 -> {

            }
            19 -> {
            }
            17 -> {
            }
            10 -> {

            }
            else -> {

            }
        }
    }
}
