package app.password

import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Launched by processEvent on OnSubmitPassword: sets password for the number verified by OTP
 * (router.run). The result (true when the user is signed in after it) goes to the UI as a one-off
 * value; a failure is shown as authError.
 */
class SubmitPasswordTask(
    private val viewModel: CreatePasswordViewModel,
    private val password: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.router.run(password)
            .onSuccess { signedIn -> viewModel.sendEffect(signedIn) }
            .onFailure { error ->
                @Suppress("UNCHECKED_CAST")
                (viewModel.uiState as MutableStateFlow<Any?>).update {
                    CreatePasswordState.copy(it as CreatePasswordState, null, null, false, error as? AuthApiError ?: AuthApiError.UnknownError, null, false, false, 2047 and 32.inv())
                }
            }
    }
}
