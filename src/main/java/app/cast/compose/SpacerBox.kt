/*
 * invoke derives a sized modifier from width, wraps it with l2.l_2.a and the height, and hands it
 * to the canvas call together with a remembered CanvasDrawLambda. That lambda is rebuilt only when
 * a color or progress changes.
 */
package app.cast.compose

import androidx.compose.ui.Modifier
import app.ui3.q2_2
import androidx.compose.runtime.Composer

/** Content of the linear progress bar: a Canvas with progress semantics that draws track and progress. */
class SpacerBox(
    val modifier: Modifier,
    val progress: Float,
    val height: Float,
    val trackColor: Long,
    val progressColor: Long,
    val width: a3.e_2?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The skip test reads bits 0, 1 and 3. For example, changed = 2 gives 2 and may skip,
        // while changed = 3 gives 3 and always runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = this.modifier
            val width = this.width
            // A null width sends the elvis to d_2.f(modifier); otherwise d_2.r receives width.a.
            val sizedModifier = (if (width == null) null else androidx.compose.foundation.layout.d_2.r(modifier, width.a))
                ?: androidx.compose.foundation.layout.d_2.f(modifier)
            // progress is not clamped here. The 0..1 range is only handed to q2_2 alongside it.
            val progressRange = 0.0f..1.0f
            val progress = this.progress
            val canvasModifier = androidx.compose.foundation.layout.d_2.g(
                l2.l_2.a(sizedModifier, true, q2_2(progress, progressRange, 0)), height
            )
            composer.startReplaceableGroup(1809807633)
            // The non-short-circuit or makes all three changed calls run every time, so the slots
            // they read stay in the same positions on every pass.
            val invalid = composer.changed(trackColor) or composer.changed(progress) or composer.changed(progressColor)
            var onDraw = composer.rememberedValue()
            if (invalid || onDraw === Composer.Empty) {
                onDraw = CanvasDrawLambda(trackColor, progressColor, progress)
                composer.updateRememberedValue(onDraw)
            }
            @Suppress("UNCHECKED_CAST")
            val drawBlock = onDraw as (q1.f_2) -> Unit
            composer.endReplaceableGroup()
            androidx.compose.foundation.a.b(canvasModifier, drawBlock, composer, 0)
        }
    }
}
