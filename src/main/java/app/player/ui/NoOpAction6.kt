/*
 * A singleton no-argument action with an empty invoke that returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction6 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
