/*
 * Predicate that is true only when it.u0().g() is non-null and is a y0_2 or z0_2.
 */
package app.filter

import oi.m1_2
import zg.y0_2
import zg.z0_2

object ClassOrAliasFilter : (m1_2) -> Boolean {
    override fun invoke(it: m1_2): Boolean {
        val d = it.u0().g()
        return d != null && (d is y0_2 || d is z0_2)
    }
}
