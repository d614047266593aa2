@file:JvmName("SplashSteps")

package app.ui.player

import app.splash.SplashAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** True once both the start request is answered and the intro animation has played. */
fun splashFinished(state: StateFlow<*>): Flow<Boolean> =
    state.map { (it as SplashState).requestCompleted && it.animationCompleted }

/**
 * The splash's start request: the account's sign-in status (which also refreshes the safe mode
 * and profile of a signed-in user). The request counts as answered whatever its outcome.
 */
suspend fun checkSession(viewModel: SplashViewModel) {
    viewModel.preferences.fetchAccount()
    @Suppress("UNCHECKED_CAST")
    (viewModel.state as MutableStateFlow<Any?>).update {
        SplashState.`copy$default`(it as SplashState, false, false, null, null, true, false, 47)
    }
}

/** SplashAction (the splash is done) goes to the UI as a one-off effect. */
fun onEvent(viewModel: SplashViewModel, event: Any?) {
    if (event == SplashAction) {
        viewModel.runInScope { viewModel.sendEffect(event) }
    }
}
