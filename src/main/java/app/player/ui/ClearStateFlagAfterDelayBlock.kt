/*
 * Waits 500 ms, then sets isErrorVisible to true, retrying compareAndSet whenever another writer
 * changed the state first.
 */
package app.player.ui

import kotlinx.coroutines.delay

suspend fun ClearStateFlagAfterDelayBlock(viewModel: PlayerViewModel) {
    delay(500L)
    val stateFlow = viewModel.mutableUiState
    while (true) {
        val uiState = stateFlow.value
        if (stateFlow.compareAndSet(uiState, uiState.copy(isErrorVisible = true))) break
    }
}
