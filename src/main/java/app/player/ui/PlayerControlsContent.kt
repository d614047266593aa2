/*
 * Composable content for the player controls that runs in one of two modes, chosen by which public
 * constructor builds it. Mode 1 provides the localization from showState and composes a mode 0
 * instance inside it. Mode 0 draws PlayerControlsBar, wiring the host's play, seek and pause
 * callbacks, the rewind and fast-forward actions and a remembered PlayPauseIconHandler.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.compose.ComposeFunctions
import app.material.MaterialFunctions
import app.ui3.VideoViewCallback
import com.brightcove.player.view.BaseVideoView

class PlayerControlsContent private constructor(
    val action: Int,
    val showState: State<PlayerViewState>,
    val host: PlayerController,
    val volumeState: State<MediaControlViewState>,
    val onAction: MutableIntState,
    val view: BaseVideoView,
    val onSeekAction: MutableIntState) : @Composable () -> Unit {

    /**
     * Builds mode 0, which draws the bar directly.
     */
    constructor(
        host: PlayerController,
        showState: State<PlayerViewState>,
        volumeState: State<MediaControlViewState>,
        onAction: MutableIntState,
        view: BaseVideoView,
        onSeekAction: MutableIntState
    ) : this(0, showState, host, volumeState, onAction, view, onSeekAction)

    /**
     * Told apart from the other constructor by argument order and MutableState types; builds mode
     * 1, the localizing wrapper.
     */
    constructor(
        showState: MutableState<PlayerViewState>,
        host: PlayerController,
        volumeState: MutableState<MediaControlViewState>,
        onAction: MutableIntState,
        view: BaseVideoView,
        onSeekAction: MutableIntState
    ) : this(1, showState, host, volumeState, onAction, view, onSeekAction)

    @Composable
    override fun invoke() {
        if (action == 0) {
            // Reading showState.value and volumeState.value here makes the bar recompose when they
            // change; onAction's int is used as the drawable resource id.
            MaterialFunctions.PlayerControlsBar(
                showState.value,
                ComposeFunctions.painterResource(onAction.intValue),
                volumeState.value,
                CallbackInvoker( host, 0),
                CallbackInvoker( host, 1),
                CallbackInvoker( host, 2),
                VideoViewCallback(
                    view, 20,
                    host, onAction
                ),
                SeekButtonAction(0, view, host),
                SeekButtonAction( 1, view, host),
                host.onControlsChanged,
                remember { PlayPauseIconHandler(onSeekAction, 2) }
            )
        } else {
            // The inner mode 0 instance gets the same host, states and view as this wrapper.
            MaterialFunctions.ProvideLocalization(
                showState.value.localization,
                PlayerControlsContent(
                    host, showState, volumeState,
                    onAction, view, onSeekAction
                )
            )
        }
    }
}
