/*
 * After delayMillis, unless isAdjustingVolume is true, sets mutableAudioState to Muted when
 * isMuted holds and to Idle otherwise, retrying compareAndSet until it succeeds.
 */
package app.player.ui

import app1001.common.player.AudioState
import kotlinx.coroutines.delay

suspend fun SetSubtitleStateAfterDelayBlock(delayMillis: Long, viewModel: PlayerViewModel) {
    delay(delayMillis)
    if (viewModel.uiState.value.isAdjustingVolume) return
    while (true) {
        val audioStateFlow = viewModel.mutableAudioState
        val audioState = audioStateFlow.value
        if (audioStateFlow.compareAndSet(audioState, if (viewModel.uiState.value.isMuted) AudioState.Muted else AudioState.Idle)) break
    }
}
