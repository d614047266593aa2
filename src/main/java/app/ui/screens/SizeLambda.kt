/*
 * Kind 0 turns the drawer offset into a horizontal IntOffset in whole pixels; other kinds ask
 * whether moving to Open is allowed.
 */
package app.ui.screens

import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SizeLambda(
    private val owner: DrawerState,
    private val kind: Int,
    ) : (Any) -> Any {
    override operator fun invoke(value: Any): Any {
        return when (kind) {
            0 -> IntOffset(owner.offset.value.roundToInt(), 0)
            else -> owner.anchorState.confirmValueChange(DrawerValue.Open)
        }
    }
}
