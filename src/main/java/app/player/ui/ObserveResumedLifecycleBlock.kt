/*
 * Starts CollectPlayerEventsBlock each time the activity becomes RESUMED and cancels it when the
 * activity leaves that state.
 */
package app.player.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.PlayerActivity

suspend fun ObserveResumedLifecycleBlock(activity: PlayerActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { CollectPlayerEventsBlock(activity) }
}
