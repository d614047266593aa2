package app.cast.compose

import m5.ProgressBars

/** Draws the full-width track line, then the progress line over it, both as thick as the canvas is high. */
class CanvasDrawLambda(
    val trackColor: Long,
    val progressColor: Long,
    val progress: Float,
) : (q1.f_2) -> Unit {
    override fun invoke(drawScope: q1.f_2) {
        // The stroke width equals the canvas height, so each line fills the canvas vertically.
        val strokeWidth = n1.f_2.b(drawScope.d())
        // The track is drawn first at fraction 1.0, so the progress line paints over it.
        ProgressBars.drawProgressLine(drawScope, 1.0f, trackColor, strokeWidth)
        ProgressBars.drawProgressLine(drawScope, progress, progressColor, strokeWidth)
    }
}
