/*
 * Holds every argument of a PlayerScreen call and replays that call when invoked, passing the
 * given composer and ignoring the incoming i; callbacks, including the nullable ones, are
 * forwarded unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PlayerScreenWrapper(
    val state: PlayerState,
    val actions: PlayerActionCallbacks,
    val stateHolder: MediaControlViewState?,
    val onPlayClick: () -> Unit,
    val onPauseClick: () -> Unit,
    val onSeekClick: () -> Unit,
    val onFullscreenClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onSettingsClick: (() -> Unit)?,
    val onVolumeChange: ((Float) -> Unit)?,
    val onBrightnessChange: ((Float) -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Only changedFlags gets bit 0 forced on before updateChangedFlags, so 6 becomes 7;
        // defaultFlags goes through updateChangedFlags as is and extraFlags is passed raw.
        PlayerScreen(state, actions, stateHolder, onPlayClick, onPauseClick, onSeekClick, onFullscreenClick, onBackClick, onSettingsClick, onVolumeChange, onBrightnessChange, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(defaultFlags), extraFlags)
    }
}
