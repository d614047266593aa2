/*
 * A singleton no-argument action; calling invoke has no effect and returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
