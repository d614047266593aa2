/*
 * Single-argument predicate that requires an x1_2 argument and always returns true.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class AlwaysTrueLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        p1 as x1_2
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueLambda()
    }
}
