/*
 * Stateless three-argument callback shared through INSTANCE, with the same argument shape as
 * ChartDrawLambda's pointDrawer; it unwraps the n1.c_2 and o1.v_2 values and calls g2_2.c with the
 * g2_2.c field.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class DrawSegmentLambda : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val drawScope = p1 as q1.f_2
        val offset = (p2 as n1.c_2).a_2
        val color = (p3 as o1.v_2).a_2
        g2_2.c(
            drawScope,
            offset,
            g2_2.c,
            color
        )
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = DrawSegmentLambda()
    }
}
