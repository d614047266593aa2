/*
 * A singleton action taking no arguments; invoke does nothing and returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction4 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
