/*
 * Holds every argument of a PlayerControls call so a (Composer, Int) caller can run it again. Each
 * run passes the stored changedFlags with the lowest bit set, through updateChangedFlags, and the
 * stored defaultFlags; the incoming changed value is ignored. The suppression reaches non-public
 * Compose runtime members such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.player.controls.PlayerControls

class ControlsRenderer(
    val modifier: Modifier,
    val state: PlayerViewState,
    val onRewind: () -> Unit,
    val onFastForward: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int) : (Composer, Int) -> Unit {

    // Re-runs the controls composable with the captured arguments; both variants do the same
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> PlayerControls(
                modifier, state, onRewind, onFastForward, composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
            else -> PlayerControls(
                modifier, state, onRewind, onFastForward, composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
        }
    }
}
