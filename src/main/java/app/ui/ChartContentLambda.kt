/*
 * Restart callback that calls chart.a again with the same captured arguments, taking the Composer
 * from its first argument and ignoring the second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer

class ChartContentLambda(
    val chart: e_2,
    val modifier: Modifier,
    val width: Float,
    val height: Float,
    val shape: Shape,
    val color: Long,
    val changed: Int,
    val flags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Bit 0 is set in changed before updateChangedFlags, so the repeated call is treated as
        // forced; flags is passed through unchanged.
        this.chart.a(
            modifier,
            width,
            height,
            shape,
            color,
            p1 as Composer,
            updateChangedFlags(changed or 1),
            flags,
        )
        return Unit
    }
}
