/*
 * Selector 0 passes the owner's source to t_2.F0; any other selector returns a new SourceProvider
 * wrapping the owner.
 */
package app.types

import ki.t_2
import kotlin.jvm.internal.Lambda

class SourceLambda(
    val owner: SourceHolder,
    val selector: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (selector) {
            0 -> t_2.F0(owner.source)
            else -> SourceProvider(owner)
        }
    }

}
