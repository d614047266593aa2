package app.nav.destinations

import app1001.common.domain.model.Asset

import k5.d0_2
import k5.f0_2
import k5.m0_2

class AssetNavigationAction(
    private val navigator: AssetNavigator,
    private val openPlayer: (Any?) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {
    private fun openAsset(asset: Asset) {
        AssetNavigator.openPlayer(asset, openPlayer)
    }

    override fun invoke(param: Any?) {
        // Mode 0 expects a navigation options builder; every other mode expects an Asset and opens
        // the player.
        when (mode) {
            0 -> {
                val builder = param as m0_2
                // Walk nested graphs down to the start destination
                var startDestination: d0_2 = navigator.navController.h()
                while (startDestination is f0_2) {
                    startDestination = startDestination.b(startDestination.b, true)!!
                }
                // A start destination without a route is skipped, but both flags below are still
                // set.
                startDestination.route?.let {
                    builder.a(it, openPlayer)
                }
                builder.b = true
                builder.c = true
            }
            1 -> openAsset(param as Asset)
            else -> openAsset(param as Asset)
        }
    }
}
