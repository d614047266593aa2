/*
 * Adapts the navigator's push to a two-argument function, passing the route and flag through
 * unchanged.
 */
package app.navigation

import app.nav.destinations.AssetNavigator

class PushReference(private val viewModel: AssetNavigator) : Function2<String, Boolean, Unit> {
    override fun invoke(route: String, addToBackStack: Boolean) {
        viewModel.push(route, addToBackStack)
    }
}
