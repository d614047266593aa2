/*
 * Implements a predicate that returns true for every value, null included.
 */
package app.ui.screens

object AlwaysTrueLambda : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = true
}
