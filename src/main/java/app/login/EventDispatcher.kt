/*
 * Wraps a callback and an integer kind into a no-argument action. Each run sends one fixed event
 * to the callback. Kinds 0 to 8 each choose a specific event, and any other kind sends
 * ValidateVoucherActiveSubscriptions.
 */
package app.login

import app.action.ActionClickEvent
import app.analytics2.AnalyticsHub
import di.AppContainer
import app.dialog.CloseDialogEvent
import app.dialog.ResetDialogEvent
import app.player.ui.ContentLambdas
import app.prompt.PromptClickEvent
import app.resetpassword.OnConfirmResetPassword
import app.subscription.manage.RestoreSubscription
import app.subscription.ui.CancelSubscriptionFlow
import app.subscription.ui.RestartTimer
import app.subscription.ui.ToggleVoucherSheet
import app.subscription.ui.ValidateVoucherActiveSubscriptions
import app.login2.LoginErrorCleared

/**
 * The action is stored untyped and cast on every call. A value that is not a one-argument function
 * throws ClassCastException on each run.
 */
class EventDispatcher(private val action: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when {
            kind == 0 -> (action as (Any?) -> Unit).invoke(LoginErrorCleared())
            kind == 1 -> (action as (Any?) -> Unit).invoke(OnConfirmResetPassword)
            // Sends two events in this order: a newly built ResetDialogEvent, then
            // CloseDialogEvent.
            kind == 2 -> {
                (action as (Any?) -> Unit).invoke(ResetDialogEvent())
                // Relies on the cast in the line above. Because action is a private val, Kotlin
                // smart-casts it to the function type.
                action.invoke(CloseDialogEvent)
            }

            kind == 3 -> (action as (Any?) -> Unit).invoke(PromptClickEvent)
            kind == 4 -> (action as (Any?) -> Unit).invoke(ActionClickEvent)
            kind == 5 -> (action as (Any?) -> Unit).invoke(RestoreSubscription)
            kind == 6 -> (action as (Any?) -> Unit).invoke(CancelSubscriptionFlow)
            kind == 7 -> (action as (Any?) -> Unit).invoke(RestartTimer)
            // Records the voucher click on the app-wide analytics hub before the callback receives
            // a newly built ToggleVoucherSheet, so tracking happens first.
            kind == 8 -> {
                (AppContainer.analytics() as AnalyticsHub).track(ContentLambdas.VoucherClick)
                (action as (Any?) -> Unit).invoke(ToggleVoucherSheet())
            }

            else -> (action as (Any?) -> Unit).invoke(ValidateVoucherActiveSubscriptions)
        }
    }
}
