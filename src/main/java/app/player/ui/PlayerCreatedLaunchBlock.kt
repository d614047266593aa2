/*
 * Runs PlayerCreatedStateBlock whenever the activity is at least CREATED and cancels it below that
 * state; suspends until the lifecycle is destroyed.
 */
package app.player.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.PlayerActivity

suspend fun PlayerCreatedLaunchBlock(activity: PlayerActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { PlayerCreatedStateBlock(activity) }
}
