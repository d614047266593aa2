/*
 * Boolean provider whose two variants behave alike: each call reads offsetProvider.provide()
 * afresh and returns sb.a.o1 of it.
 */
package app.movie.screens

import kotlin.jvm.internal.Lambda

class HandleVisibility(
    val offsetProvider: OffsetProvider,
    val variant: Int,
) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean =
        when (variant) {
            0 -> sb.a.o1(offsetProvider.provide())
            else -> sb.a.o1(offsetProvider.provide())
        }
}
