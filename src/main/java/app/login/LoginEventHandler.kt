package app.login

import app.analytics2.AppContainer
import app.login2.CountryCodeChange
import app.login2.CountryCodeUpdater
import app.login2.LoginClick
import app.login2.LoginErrorCleared
import app1001.common.feature.auth.phoneNumber.LoginSubmitter
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
import app.login2.PhoneNumberViewModel
import app.login2.UsernameTextChange
import app1001.common.feature.auth.phoneNumber.UsernameUpdater
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginEventHandler(private val receiver: PhoneNumberViewModel) : (LoginViewEvent) -> Unit {
    override fun invoke(event: LoginViewEvent) {
        when (event) {
            LoginClick -> {
                // An invalid phone number makes the click do nothing, with no request and no error
                // state.
                if (receiver.isPhoneNumberValid()) {
                    receiver.launchRequest { LoginSubmitter(receiver).invoke() }
                }
            }

            is CountryCodeChange -> {
                // This runs in a coroutine from AppContainer.scopeOf(receiver), so the handler
                // returns before the update finishes. Username changes below work the same way.
                AppContainer.scopeOf(receiver).launch {
                    CountryCodeUpdater(
                        receiver,
                        event.code
                    ).invoke()
                }
            }

            is LoginErrorCleared -> {
                // update applies the copy atomically against concurrent writers. Only
                // isSsoLoginError changes; every other field is kept.
                receiver.uiState.update { it.copy(isSsoLoginError = false) }
            }

            is UsernameTextChange -> {
                AppContainer.scopeOf(receiver).launch {
                    UsernameUpdater(
                        receiver,
                        event.textFieldValue
                    ).invoke()
                }
            }
        }
    }
}
