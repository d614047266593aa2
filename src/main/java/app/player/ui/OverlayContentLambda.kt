/*
 * Composable content that either skips its group or makes one call to m5.i_2.q. That call gets the
 * result of d3.k_2 built with shouldShow, and a composable wrapping OverlayDialogContent with the
 * stored modifier, states and callbacks.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.overlay.OverlayDialogContent

class OverlayContentLambda(
    val shouldShow: Boolean,
    val modifier: Modifier,
    val progressState: v0.f1_2,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
    val selectedState: v0.i1_2,
    val focusState: v0.i1_2,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when no input changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            m5.i_2.q(
                {},
                d3.k_2(false, shouldShow, 5, 0),
                d1.c_2.c(
                    1252365818,
                    OverlayDialogContent(modifier, progressState, onAction, onDismiss, selectedState, focusState),
                    composer
                ),
                composer,
                390,
                0
            )
        }
    }
}
