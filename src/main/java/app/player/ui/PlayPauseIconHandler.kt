/*
 * Keeps a shared Compose int state holding the play/pause drawable id, set by player events or
 * directly via onIconChanged.
 */
package app.player.ui

import androidx.compose.runtime.MutableIntState
import com.brightcove.player.event.Event
import tv.app1001.android.R

class PlayPauseIconHandler(private val iconState: MutableIntState) {

    val onPlay = { _: Event ->
        iconState.intValue = R.drawable.ic_pause
    }

    val onPause = { _: Event ->
        iconState.intValue = R.drawable.ic_play
    }

    val onIconChanged = { icon: Int ->
        iconState.intValue = icon
    }
}
