/*
 * A zero-argument singleton action whose invoke body is empty and returns Unit.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

object NoOpAction3 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
