/*
 * Builds a value from half of a scope-derived number and a filter from color, then returns scope.a
 * of both plus onDraw and enabled.
 */
package app.movie.screens

import kotlin.jvm.internal.Lambda

class BorderDrawer(
    val color: Long,
    val onDraw: () -> Any?,
    val enabled: Boolean,
) : Lambda<Any?>(1), (l1.e_2) -> Any? {
    override fun invoke(scope: l1.e_2): Any? {
        val image = kotlin.jvm.internal.k_2.w0(scope, n1.f_2.d(scope.d()) / 2.0f)
        val colorFilter = ki.t_2.f1(5, color)
        return scope.a(v.a0_2(onDraw, enabled, image, colorFilter))
    }
}
