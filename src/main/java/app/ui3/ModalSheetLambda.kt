/*
 * One function object whose behaviour is chosen by type. Type 1 calls k on each child sheet and
 * then on current, and type 2 draws a figure with a paint when the predicate holds, optionally
 * mirrored. Type 3 builds a ModalBottomSheetState, and any other type calls g on first. Callers of
 * the primary constructor must put matching types in first, second and third, or the casts in
 * invoke fail.
 */
package app.ui3

import app.ui.screens.ModalBottomSheetState
import app.ui.screens.r4_2

class ModalSheetLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val type: Int
) : (Any?) -> Any? {

    /**
     * Stores children in first, current in second and state in third, with type 1.
     */
    constructor(
        children: ArrayList<*>,
        current: b0.w_2?,
        flag: Boolean,
        state: v0.i1_2
    ) : this(children, current, state, flag, 1)

    /**
     * The slots are reordered: figure goes to first, paint to second and predicate to third.
     */
    constructor(
        predicate: () -> Boolean,
        mirror: Boolean,
        figure: o1.g_2,
        paint: o1.m_2
    ) : this(figure, paint, predicate, mirror, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            1 -> {
                val receiver = p1 as d2.x0_2
                val children = first as List<*>
                val current = second as b0.w_2?
                for (index in 0 until children.size) {
                    val childSheet = children[index] as b0.w_2
                    // Because current is skipped here and called after the loop, a non-null
                    // current gets k last and exactly once, even when it is absent from children.
                    if (childSheet !== current) {
                        childSheet.k(receiver, flag)
                    }
                }
                current?.k(receiver, flag)
                (third as v0.i1_2).value
                return Unit
            }
            2 -> {
                val drawScope = p1 as f2.f0_2
                drawScope.a()
                // The predicate is checked on every call, so drawing is skipped whenever it
                // returns false.
                if ((third as () -> Boolean)()) {
                    if (flag) {
                        val figure = first as o1.h0_2
                        val paint = second as o1.w_2
                        val pivot = drawScope.l0()
                        val drawContext = drawScope.a_2.b
                        val savedSize = drawContext.e()
                        drawContext.a().l()
                        try {
                            // Mirrors horizontally around the pivot before drawing
                            drawContext.a.c(-1.0f, 1.0f, pivot)
                            q1.f_2.J(drawScope, figure, paint)
                        } finally {
                            // Called in finally, so it runs with the saved value whether or not
                            // the draw throws.
                            l0.i_2.A(drawContext, savedSize)
                        }
                    } else {
                        q1.f_2.J(drawScope, first as o1.h0_2, second as o1.w_2)
                    }
                }
                return Unit
            }
            3 -> {
                return ModalBottomSheetState(
                    p1 as r4_2,
                    first as a3.b_2,
                    second as (r4_2) -> Boolean,
                    third as u.n_2<Float>,
                    flag
                )
            }
            else -> {
                // The cast throws unless p1 is a pi.i_2; this branch returns null rather than
                // Unit.
                p1 as pi.i_2
                (first as oi.w0_2).g()
                return null
            }
        }
    }
}
