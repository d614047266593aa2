/*
 * Collects the cast delegate's state holder into a PlayerFlowCollector tagged 0.
 */
package app.player.ui

import mobile.feature.player.brightcove.PlayerActivity

class CastDelegateCollector(private val activity: PlayerActivity) {

    suspend fun run() {
        activity.castDelegate.stateHolder.collect(PlayerFlowCollector(activity, 0))
    }
}
