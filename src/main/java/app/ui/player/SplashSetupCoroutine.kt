package app.ui.player

import kotlinx.coroutines.CoroutineScope

/** Launched once by SplashViewModel: the start request, then requestCompleted. */
class SplashSetupCoroutine(
    private val viewModel: SplashViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkSession(viewModel)
}
