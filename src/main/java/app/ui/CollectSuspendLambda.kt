/*
 * Suspend function passing its argument, null and action wrapped by x.e0_2 to o3_2.d.
 */
package app.ui

import app.ui.compose3.o3_2

class CollectSuspendLambda(
    val action: jg.a,
) : suspend (a2.a0_2) -> Unit {

    override suspend fun invoke(p1: a2.a0_2) {
        val block = x.e0_2(action, 3)
        o3_2.d(p1, null, block)
    }
}
