package app.password

import kotlinx.coroutines.CoroutineScope

/** Launched once by CreatePasswordViewModel: loads the password rules into its state. */
class LoadInitialState(
    private val viewModel: CreatePasswordViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPasswordRules(viewModel)
}
