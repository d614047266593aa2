/*
 * Writes the text-input node's local-to-screen transform into the given matrix, and does nothing
 * when its coordinates are missing or detached.
 */
package app.bridge

import androidx.compose.ui.graphics.Matrix

class LocalToScreenCallback(val layoutNode: TextInputNode) : Function1<Matrix, Unit> {

    override fun invoke(matrix: Matrix) {
        (layoutNode as TextInputModifierNode).layoutCoordinates.value
            ?.takeIf { it.isAttached }
            ?.transformToScreen(matrix)
    }
}
