/*
 * Selector 0 passes the owner's Java type to d_2.c; any other selector applies owner.delegate to
 * owner.origin.
 */
package app.types

import fh.d_2
import kotlin.jvm.internal.Lambda

class TypeLambda(
    val owner: TypeHolder,
    val selector: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // Throws NullPointerException if the owner has no Java type.
                val type = owner.javaType()!!
                d_2.c(type)
            }
            else -> owner.delegate(owner.origin)
        }
    }
}
