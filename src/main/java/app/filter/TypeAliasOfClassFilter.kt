/*
 * Predicate that is true when it.u0().g() is a z0_2 whose g_3() is a y0_2, and false for null.
 */
package app.filter

import oi.m1_2
import zg.y0_2
import zg.z0_2

object TypeAliasOfClassFilter : (m1_2) -> Boolean {
    override fun invoke(it: m1_2): Boolean {
        val d = it.u0().g()
        return d != null && d is z0_2 && d.g_3() is y0_2
    }
}
