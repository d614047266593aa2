/*
 * Exposes a pop of the navigator's back stack as a no-argument function.
 */
package app.navigation

import app.nav.destinations.AssetNavigator

class PopAction(
    private val viewModel: AssetNavigator,
    private val variant: Int
) : Function0<Unit> {

    fun popStack() {
        viewModel.pop()
    }

    override fun invoke() {
        viewModel.pop()
    }
}
