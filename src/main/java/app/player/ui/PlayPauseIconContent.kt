/*
 * Draws the icon for an ad control button inside a ButtonScope, picking a drawable from the shared
 * PlayerViewState each time it composes. Action 0 gives the play/pause icon and any other action
 * the volume icon; neither image has a content description.
 */
package app.player.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import app.compose.ComposeFunctions
import app.ui.compose.ButtonScope
import tv.app1001.android.R

class PlayPauseIconContent(
    val action: Int,
    val state: PlayerViewState) : @Composable ButtonScope.() -> Unit {

    @Composable
    override operator fun invoke(receiver: ButtonScope) {
        when (action) {
            0 -> {
                // adPlaying true shows the pause icon, false the play icon.
                val painter = if (state.adPlaying) {
                    ComposeFunctions.painterResource(R.drawable.ic_pause)
                } else {
                    ComposeFunctions.painterResource(R.drawable.ic_play)
                }
                Image(painter, contentDescription = null)
            }
            else -> {
                // adMute true shows the mute icon, false the unmute icon.
                val painter = if (state.adMute) {
                    ComposeFunctions.painterResource(R.drawable.ic_vol_mute)
                } else {
                    ComposeFunctions.painterResource(R.drawable.ic_vol_unmute)
                }
                Image(painter, contentDescription = null)
            }
        }
    }
}
