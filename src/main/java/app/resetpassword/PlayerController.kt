package app.resetpassword

import kotlinx.coroutines.CoroutineScope

/** Launched once by ResetPasswordViewModel: loads the password rules into its state. */
class PlayerController(
    private val viewModel: ResetPasswordViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPasswordRules(viewModel)
}
