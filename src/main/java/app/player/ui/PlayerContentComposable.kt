/*
 * A composable that passes its modifier, both states, content and all five callbacks, unchanged
 * and in the same order, to PlayerContent.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screen.PlayerContent

@Composable
fun PlayerContentComposable(
    modifier: Modifier,
    uiState: PlayerUiState,
    state: PlayerScreenState,
    content: t1.c_2,
    onBack: () -> Unit,
    onPlay: () -> Unit,
    onCast: () -> Unit,
    onError: (Int) -> Unit,
    onStatus: (Boolean) -> Unit
) {
    PlayerContent(modifier, uiState, state, content, onBack, onPlay, onCast, onError, onStatus)
}
