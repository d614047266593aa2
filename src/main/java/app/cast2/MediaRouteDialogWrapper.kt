/*
 * Works as the restart lambda of MaterialFunctions.PlayerBar. When the composer invokes it,
 * PlayerBar is called again with the stored arguments and defaults, and the incoming flags are
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast2

import androidx.compose.runtime.updateChangedFlags
import app.cast.CastDelegate
import androidx.compose.ui.Modifier
import m5.MaterialFunctions
import androidx.compose.runtime.Composer

// Restarts the player bar with the arguments it was first composed with.
class MediaRouteDialogWrapper(
    val modifier: Modifier,
    val containerColor: Long,
    val contentColor: Long,
    val progressColor: Long,
    val trackColor: Long,
    val delegate: CastDelegate,
    val onClick: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting the lowest bit of the stored changed flags forces PlayerBar to recompose instead
        // of skipping.
        MaterialFunctions.PlayerBar(modifier, containerColor, contentColor, progressColor, trackColor, delegate,
                onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
