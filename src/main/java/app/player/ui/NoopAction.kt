/*
 * Zero-argument function that does nothing, shared through one static instance.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

class NoopAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = NoopAction()
    }
}
