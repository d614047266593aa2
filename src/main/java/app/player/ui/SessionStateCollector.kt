/*
 * Collects the view model's state flow into a PlayerFlowCollector tagged 1.
 */
package app.player.ui

import mobile.feature.player.brightcove.PlayerActivity

class SessionStateCollector(private val activity: PlayerActivity) {

    suspend fun run() {
        activity.viewModel.state.collect(PlayerFlowCollector(activity, 1))
    }

}
