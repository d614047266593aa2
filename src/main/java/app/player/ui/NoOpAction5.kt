/*
 * A zero-argument singleton whose invoke performs no work and returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction5 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
