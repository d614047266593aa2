/*
 * Replays a player composable with the captured state: variants 0 and 1 call PlayerContent, any
 * other variant calls PlayerOverlay, and changedFlags always has bit 0 set before
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PlayerScreenContent2(
    val state: PlayerState,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (variant) {
            0, 1 -> PlayerContent(state, composer, updateChangedFlags(changedFlags or 1))
            else -> PlayerOverlay(state, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
