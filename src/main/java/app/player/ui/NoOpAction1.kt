/*
 * A singleton zero-argument action whose invoke does nothing and returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
