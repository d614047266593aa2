/*
 * A callable whose mode picks its job. Mode 0 treats the argument as a NavOptionsBuilder: it pops
 * up to the graph's innermost start destination, lets the wrapped callback configure that pop, and
 * asks for a single-top launch with state restored. Any other mode casts the argument to Asset and
 * hands it to AssetNavigator.openPlayer.
 */
package app.nav.destinations

import app1001.common.domain.model.Asset

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

class AssetNavigationAction(
    private val navigator: AssetNavigator,
    private val openPlayer: (Any?) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {
    private fun openAsset(asset: Asset) {
        AssetNavigator.openPlayer(asset, openPlayer)
    }

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val builder = param as NavOptionsBuilder
                // Walk nested graphs down to the start destination
                var startDestination: NavDestination = navigator.navController.graph
                while (startDestination is NavGraph) {
                    // The !! throws if a graph's start destination id has no matching node.
                    startDestination = startDestination.findNode(startDestination.startDestinationId)!!
                }
                startDestination.route?.let {
                    builder.popUpTo(it, openPlayer)
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            1 -> openAsset(param as Asset)
            else -> openAsset(param as Asset)
        }
    }
}
