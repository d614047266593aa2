/*
 * Places the first piece at x 0 and firstY, then the second at secondX and secondY, using place,
 * which is not mirrored for right-to-left layouts.
 */
package app.ui.screens

import androidx.compose.ui.layout.Placeable

class PlaceTwoLambda(
    private val first: Placeable,
    private val firstY: Int,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    ) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.place(0, firstY)
            second.place(secondX, secondY)
        }
    }
}
