package app.player.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.ui.MediaControlViewState
import app.player.ui.PlayPauseIconHandler
import app.player.ui.PlayerController
import app.systemui.AppTheme
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import tv.app1001.android.R

/**
 * The controls that PlayerController draws in its ComposeView (the media controller, which shows
 * and hides them): the playhead and duration texts the controller keeps (its MediaControlViewState),
 * back, play/pause and forward. A plain view standing for the controller's decompiled content
 * (the controls composables of app/player/ui: PlayerControlsContent, ControlsRenderer,
 * PlayPauseIconContent), which can't come in; [kind] is the content's case in that lambda (22).
 */
class ContentLambda(
    val kind: Int,
    val controller: PlayerController,
    val view: BaseVideoView,
) : (Composer, Int) -> Unit {

    /** The controls, as a composable lambda (the controller's ComposeView composes it through [invoke]). */
    private val content: @Composable () -> Unit = { Controls() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Controls() {
        @Suppress("UNCHECKED_CAST")
        val times by (controller.configState as kotlinx.coroutines.flow.StateFlow<MediaControlViewState>).collectAsState()
        // The icon shows the action available; the video view's didPlay/didPause events drive it.
        val icon = remember { mutableIntStateOf(if (view.isPlaying) R.drawable.ic_pause else R.drawable.ic_play) }
        DisposableEffect(view) {
            val handler = PlayPauseIconHandler(icon)
            val emitter = view.eventEmitter
            val tokens = listOf(
                EventType.DID_PLAY to emitter.on(EventType.DID_PLAY, EventListener(handler.onPlay)),
                EventType.DID_PAUSE to emitter.on(EventType.DID_PAUSE, EventListener(handler.onPause)),
                EventType.COMPLETED to emitter.on(EventType.COMPLETED, EventListener(handler.onPause)),
                EventType.ERROR to emitter.on(EventType.ERROR, EventListener(handler.onPause)),
            )
            onDispose { tokens.forEach { (type, token) -> emitter.off(type, token) } }
        }
        AppTheme {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                val duration = if (view.videoDisplay.isLive()) stringResource(R.string.player_live) else times.duration
                Text("${times.progress} / $duration", color = Color.White, modifier = Modifier.testTag("player_time"))
                Row {
                    Button(onClick = { view.seekTo(view.currentPositionLong - SEEK_STEP_MS) }, modifier = Modifier.testTag("player_rewind")) {
                        Text(stringResource(R.string.player_rewind))
                    }
                    Button(onClick = { if (view.isPlaying) view.pause() else view.start() }, modifier = Modifier.testTag("player_play_pause")) {
                        Icon(painterResource(icon.intValue), contentDescription = null)
                        Text(stringResource(if (icon.intValue == R.drawable.ic_pause) R.string.player_pause else R.string.player_play))
                    }
                    Button(onClick = { view.seekTo(view.currentPositionLong + SEEK_STEP_MS) }, modifier = Modifier.testTag("player_forward")) {
                        Text(stringResource(R.string.player_forward))
                    }
                }
            }
        }
    }

    private companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
