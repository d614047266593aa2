/*
 * Wraps a composable call as a function of a Composer and an Int, choosing PlayerOverlay or
 * ControlsLayout by variant and passing both the captured modifier, content and state. The
 * file-level suppression lets this code call updateChangedFlags, which the compiler would
 * otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import controls.ControlsLayoutKt
import kotlin.jvm.internal.Lambda
import overlay.OverlayKt

class ComposableLambdaWrapper(
    val modifier: Modifier,
    val state: PlayerViewState,
    val content: (Any?) -> Any?,
    val changed: Int,
    val changed2: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Takes the same values in a different order and forwards them to the primary constructor.
     */
    constructor(
        state: PlayerViewState,
        content: (Any?) -> Any?,
        modifier: Modifier,
        changed: Int,
        changed2: Int,
        variant: Int
    ) : this(modifier, state, content, changed, changed2, variant)

    /**
     * Variants 0 and 1 render PlayerOverlay and every other value renders ControlsLayout; both set
     * the lowest bit of changed before passing it through updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) = when (variant) {
        0, 1 -> OverlayKt.PlayerOverlay(
            updateChangedFlags(changed or 1),
            changed2,
            p1,
            modifier,
            content,
            state
        )

        else -> ControlsLayoutKt.ControlsLayout(
            updateChangedFlags(changed or 1),
            changed2,
            p1,
            modifier,
            content,
            state
        )
    }
}
