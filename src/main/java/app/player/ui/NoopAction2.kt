/*
 * A second zero-argument function that does nothing, also exposed as a static instance.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

class NoopAction2 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = NoopAction2()
    }
}
