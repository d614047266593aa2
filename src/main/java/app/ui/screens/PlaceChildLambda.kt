/*
 * Positions one measured child inside a placement scope, shifting it along a single axis by the
 * captured offset according to mode.
 */
package app.ui.screens

import app.ui.layout.MeasuredItem
import app.ui.layout.PlacementContext

class PlaceChildLambda(
    val placeable: MeasuredItem,
    val offset: Int,
    val mode: Int
) : Function1<PlacementContext, Unit> {
    override fun invoke(scope: PlacementContext) {
        // With offset 12, mode 0 places at (0, 12), modes 1 and 2 place relative at (0, -12), and
        // any other mode at (-12, 0).
        when (mode) {
            0 -> PlacementContext.place(scope, placeable, 0, offset)
            1 -> PlacementContext.placeRelative(scope, placeable, 0, -offset)
            2 -> PlacementContext.placeRelative(scope, placeable, 0, -offset)
            else -> PlacementContext.placeRelative(scope, placeable, -offset, 0)
        }
    }
}
