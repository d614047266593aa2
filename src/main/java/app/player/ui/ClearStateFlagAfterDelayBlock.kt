package app.player.ui

import kotlinx.coroutines.delay

suspend fun ClearStateFlagAfterDelayBlock(viewModel: PlayerViewModel) {
    // Fixed 500 ms wait before the flag is written.
    delay(500L)
    val stateFlow = viewModel.mutableUiState
    // The retry loop rereads the value each time, so a concurrent update is never overwritten.
    while (true) {
        val uiState = stateFlow.value
        if (stateFlow.compareAndSet(uiState, PlayerState.copyWith(uiState, 0L, 0L, 0L, false, false, null, 0L, 0, null, 0, null, 0, null, null, false, false, false, 0, false, false, false, false, false, false, 0.0, 0, 0, 0, null, null, null, null, null, false, false, null, null, null, true, false, -1, 3071))) break
    }
}
