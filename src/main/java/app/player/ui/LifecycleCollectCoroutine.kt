/*
 * Runs CastDelegateCollector while the activity is at least CREATED; repeatOnLifecycle cancels it
 * below that state and restarts it afterwards.
 */
package app.player.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.PlayerActivity

class LifecycleCollectCoroutine(private val activity: PlayerActivity) {

    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CastDelegateCollector(activity).run()
        }
    }
}
