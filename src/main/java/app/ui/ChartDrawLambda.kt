/*
 * Draws one chart frame: two segments are drawn with g2_2.f on either side of a gap around a split
 * derived from data.c(). Each float in data.f is then placed between inset ends and passed to
 * pointDrawer unless it lands inside that gap. Values outside 0 to c() use highlightColor and the
 * others use normalColor.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ChartDrawLambda(
    val chartData: t2_2,
    val lineColor: Long,
    val fillColor: Long,
    val highlightColor: Long,
    val normalColor: Long,
    val gap: Float,
    val barWidth: Float,
    val valueLabel: Function2<*, *, *>?,
    val pointDrawer: Function3<Any?, Any?, Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as q1.f_2
        val theme = g2_2.a_2
        val data = chartData
        val floats = data.f
        val maxValue = data.c()

        val axisWidth = drawScope.Y(data.i.h())
        val tickWidth = drawScope.V(0)
        val labelOffset = drawScope.Y(data.j.h())

        val startOffset = sb.a.F(0.0f, n1.c_2.e(drawScope.l0()))
        val endOffset = sb.a.F(n1.f_2.d(drawScope.d()), n1.c_2.e(drawScope.l0()))

        val tickHeightPx = drawScope.g0(axisWidth)
        // Interpolates between startOffset and endOffset by maxValue: with d values 0 and 200 and
        // maxValue 0.25 the split is at 50. yAxisEnd uses fraction 0, so it keeps startOffset's d.
        val xAxisEnd = sb.a.F(n1.c_2.d(startOffset) + (n1.c_2.d(endOffset) - n1.c_2.d(startOffset)) * maxValue, n1.c_2.e(drawScope.l0()))
        val yAxisEnd = sb.a.F(n1.c_2.d(startOffset) + (n1.c_2.d(endOffset) - n1.c_2.d(startOffset)) * 0f, n1.c_2.e(drawScope.l0()))

        val halfTickHeight = tickHeightPx / 2f
        val gapPx = drawScope.g0(barWidth)

        // With a positive gap, tickLen is half of labelOffset in px plus the gap in px, e.g. 12 /
        // 2 + 4 = 10; otherwise no space is left around the split.
        val tickLen = if (gap.compareTo(0f) > 0) {
            drawScope.g0(tickWidth)
            drawScope.g0(gap)
            drawScope.g0(labelOffset) / 2f + drawScope.g0(gap)
        } else 0.0f

        // The segment after the split is drawn only if it stays longer than halfTickHeight: end
        // 200, split 50, tickLen 10 and half 4 give 50 < 186, so it spans 60 to 200.
        if (n1.c_2.d(xAxisEnd) < n1.c_2.d(endOffset) - tickLen - halfTickHeight) {
            val startX = n1.c_2.d(xAxisEnd) + tickLen
            val endX = n1.c_2.d(endOffset)
            val basePoint = sb.a.F(startX, 0.0f)

            g2_2.f(drawScope, basePoint, sb.a.H(endX - startX, tickHeightPx), lineColor, gapPx, halfTickHeight)

            valueLabel?.let {
                val labelPos = sb.a.F(endX - halfTickHeight, n1.c_2.e(drawScope.l0()))
                @Suppress("UNCHECKED_CAST")
                (it as Function2<Any?, Any?, Any?>).invoke(drawScope, n1.c_2(labelPos))
            }
        }

        // The segment before the split runs from 0 to split minus tickLen in fillColor, and passes
        // gapPx and halfTickHeight in the opposite order to the call above.
        if (n1.c_2.d(xAxisEnd) - tickLen - 0.0f > halfTickHeight) {
            g2_2.f(
                drawScope,
                sb.a.F(0.0f, 0.0f),
                sb.a.H(n1.c_2.d(xAxisEnd) - tickLen - 0.0f, tickHeightPx),
                fillColor,
                halfTickHeight,
                gapPx
            )
        }

        // Points are laid out between ends inset by halfTickHeight at both sides.
        val chartStart = sb.a.F(n1.c_2.d(startOffset) + halfTickHeight, n1.c_2.e(startOffset))
        val chartEnd = sb.a.F(n1.c_2.d(endOffset) - halfTickHeight, n1.c_2.e(endOffset))
        n1.c_2.d(yAxisEnd)
        n1.c_2.d(yAxisEnd)

        // points inside this range are hidden behind the thumb gap
        val plotWidth = n1.c_2.d(xAxisEnd) - tickLen
        val startX = n1.c_2.d(xAxisEnd) + tickLen
        val range = pg.d_2(plotWidth, startX)

        // When valueLabel is set the last value is skipped, because the label is drawn at the far
        // end in its place.
        floats.forEachIndexed { index, value ->
            if (valueLabel == null || index != floats.size - 1) {
                val isHighlighted = (value > maxValue) || (value < 0.0f)

                val point = sb.a.s1(chartStart, chartEnd, value)
                val canvasPoint = sb.a.F(n1.c_2.d(point), n1.c_2.e(drawScope.l0()))
                val pointX = java.lang.Float.valueOf(n1.c_2.d(canvasPoint)).toFloat()

                val shouldDrawPoint = !(pointX >= range.a && pointX <= range.b)

                if (shouldDrawPoint) {
                    val point2 = n1.c_2(canvasPoint)
                    val colorValue = if (isHighlighted) highlightColor else normalColor
                    val color = o1.v_2(colorValue)

                    pointDrawer.invoke(drawScope, point2, color)
                }
            }
        }

        return Unit
    }
}
