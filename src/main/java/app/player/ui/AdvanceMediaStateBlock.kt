package app.player.ui

import kotlinx.coroutines.delay

suspend fun AdvanceMediaStateBlock(delayMillis: Long, viewModel: PlayerViewModel) {
    delay(delayMillis)
    // autoPlayNext is read after the delay, so turning it off while waiting stops the advance.
    if (!viewModel.uiState.value.autoPlayNext) return
    // Swap in the next media item; the masks keep every other field as it is
    while (true) {
        val stateFlow = viewModel.mutableUiState
        val uiState = stateFlow.value
        // A null media stays null here because next() is called through a safe call.
        if (stateFlow.compareAndSet(uiState, uiState.copy(media = uiState.media?.next()))) break
    }
    // Runs only after the new media is stored, so playback starts with the next item.
    viewModel.startPlayback()
}
