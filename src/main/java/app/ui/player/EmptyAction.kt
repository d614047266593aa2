/*
 * A single shared no-argument function that does nothing when invoked.
 */
package app.ui.player

object EmptyAction : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
    }
}
