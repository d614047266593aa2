/*
 * Collects the view model's audioState into an ActionCollector built from 17, the activity and
 * this coroutine scope.
 */
package app.player.ui

import app.flow.actions.ActionCollector
import kotlinx.coroutines.CoroutineScope
import mobile.feature.player.brightcove.PlayerActivity

suspend fun CoroutineScope.CollectPlayerEventsBlock(activity: PlayerActivity) {
    activity.viewModel.audioState.collect(ActionCollector(17, activity, this))
}
