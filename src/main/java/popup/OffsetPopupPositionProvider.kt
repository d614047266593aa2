/*
 * Computes where a popup is placed: at the anchor's top-left corner plus a fixed offset, with each
 * axis passed through calculateOffset together with the popup size and the window size.
 */
package popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** Positions a popup relative to the anchor's top-left corner shifted by [offset]. */
internal class OffsetPopupPositionProvider(
    private val offset: IntOffset,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The last argument is true only for left-to-right layouts, while the vertical call below
        // always passes true.
        val x =
            calculateOffset(
                anchorBounds.left + offset.x,
                popupContentSize.width,
                windowSize.width,
                layoutDirection == LayoutDirection.Ltr,
            )

        val y =
            calculateOffset(
                anchorBounds.top + offset.y,
                popupContentSize.height,
                windowSize.height,
                true,
            )

        return IntOffset(x, y)
    }
}
