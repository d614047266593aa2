package app.resetpassword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Launched by ConfirmResetPasswordAction: sets the new password of the number verified by the
 * reset code (repository.run). Success sends OnResetPasswordSuccess to the UI; a failure sets
 * isError.
 */
class ResetPasswordTask(
    private val viewModel: ResetPasswordViewModel,
    private val password: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.run(password)
            .onSuccess { viewModel.sendEffect(OnResetPasswordSuccess.INSTANCE) }
            .onFailure {
                @Suppress("UNCHECKED_CAST")
                (viewModel.state as MutableStateFlow<Any?>).update {
                    ResetPasswordState.copy(it as ResetPasswordState, true, null, null, null, false, false, null, null, false, 2047 and 1.inv())
                }
            }
    }
}
