/*
 * Exposes the navigator's up-press as a no-argument function, and runAction does the same.
 */
package app.navigation

import app.nav.destinations.AssetNavigator

class UpPressAction(private val viewModel: AssetNavigator, private val variant: Int) : Function0<Unit> {
    fun runAction() {
        viewModel.upPress()
    }

    override fun invoke() {
        viewModel.upPress()
    }
}
