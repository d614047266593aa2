package app.login2

import app.account.usecase.AccountLoader
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The phone number step's Login: asks the gateway whether the full number (country code and the
 * typed number) has a password, and sends the UI where sign-in goes next: UserHasPassword (the
 * password screen) or OtpResetRequested (a code by SMS). A failed check is shown as authError.
 */
class LoginSubmitter(private val viewModel: PhoneNumberViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.state.value as PhoneNumberState
        val phone = state.countryCodeValue + state.userPhoneNumberTextFieldValue.text.trimStart('0')
        (viewModel.phoneNumberRepository as AccountLoader).loadAccount(phone)
            .onSuccess { hasPassword -> viewModel.sendEffect(if (hasPassword) UserHasPassword(phone) else OtpResetRequested(phone)) }
            .onFailure { error ->
                @Suppress("UNCHECKED_CAST")
                (viewModel.state as MutableStateFlow<PhoneNumberState>).update {
                    PhoneNumberState.copy(it, false, null, null, error as? AuthApiError ?: AuthApiError.UnknownError, null, null, 959)
                }
            }
    }
}

/** Runs a request of the phone number step on the view model's scope, with the busy flag raised while it runs. */
fun PhoneNumberViewModel.launchRequest(request: suspend () -> Unit): Job = runAction { request() }
