/*
 * Routes login screen events to the phone-number view model. A login click submits only when the
 * number is valid. Country-code and username changes each launch an updater coroutine in the scope
 * tied to the view model. Clearing the error rewrites the state flow directly. An event that no
 * branch matches is ignored, because the when has no else.
 */
package app.login

import di.AppContainer
import app.common.flow.scopeOf
import app.login2.CountryCodeChange
import app.login2.CountryCodeUpdater
import app.login2.LoginClick
import app.login2.LoginErrorCleared
import app.login2.LoginSubmitter
import app.login2.LoginEvent as LoginViewEvent
import app.login2.PhoneNumberViewModel
import app.login2.UsernameTextChange
import app.login2.PhoneNumberUpdater as UsernameUpdater
import app.login2.PhoneNumberState
import app.login2.launchRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginEventHandler(private val receiver: PhoneNumberViewModel) : (LoginViewEvent) -> Unit {
    override fun invoke(event: LoginViewEvent) {
        // The LoginErrorCleared branch casts state to MutableStateFlow and changes it through
        // update. It fails if the view model exposes a flow that is not mutable.
        when (event) {
            // Matches by equality with the singleton instance rather than by an is-check.
            LoginClick.INSTANCE -> {
                // An invalid number makes the click do nothing, and no request is launched.
                if (receiver.isPhoneNumberValid()) {
                    receiver.launchRequest { LoginSubmitter(receiver).invoke() }
                }
            }

            is CountryCodeChange -> {
                // Each change starts its own coroutine. Nothing here orders or cancels earlier
                // updates, so quick successive changes are not serialized by this handler.
                AppContainer.scopeOf(receiver).launch {
                    CountryCodeUpdater(
                        receiver,
                        event.code, null
                    ).invoke(this, null)
                }
            }

            is LoginErrorCleared -> {
                (receiver.state as MutableStateFlow<PhoneNumberState>).update { PhoneNumberState.copy(it, false, null, null, null, null, null, 1021) }
            }

            is UsernameTextChange -> {
                // Receives the full text field value, not just its text, so the updater also gets
                // the selection.
                AppContainer.scopeOf(receiver).launch {
                    UsernameUpdater(
                        receiver,
                        event.textFieldValue, null
                    ).invoke(this, null)
                }
            }
        }
    }
}
