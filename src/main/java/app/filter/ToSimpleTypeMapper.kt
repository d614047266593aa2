/*
 * Maps each m1_2 by passing it to k1_2.g and returning that result.
 */
package app.filter

import oi.k1_2
import oi.m1_2

object ToSimpleTypeMapper : (m1_2) -> Any {
    override fun invoke(it: m1_2): Any = k1_2.g(it)
}
