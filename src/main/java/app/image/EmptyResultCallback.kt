/*
 * A shared (Any?) -> Unit callback that ignores its argument.
 */
package app.image

internal object EmptyResultCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
