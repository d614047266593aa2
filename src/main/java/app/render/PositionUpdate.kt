/*
 * Stores the position provider's result in the shared LongRef, so the caller reads it after invoke
 * returns.
 */
package app.render

import kotlin.jvm.internal.Ref

import androidx.compose.ui.unit.IntRect

class PositionUpdate(
    val result: Ref.LongRef,
    val popup: PopupLayout,
    val anchorBounds: IntRect,
    val windowSize: Long,
    val contentSize: Long,
) : Function0<Unit> {
    override fun invoke() {
        result.element = popup.positionProvider.calculatePosition(anchorBounds, windowSize, popup.parentLayoutDirection, contentSize)
    }
}
