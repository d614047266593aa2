/*
 * Draws the cast layer over the main activity's content: a route label at the top end, a mini
 * controller at the bottom and a restriction dialog above everything. Both flows are collected as
 * Compose state, so each change redraws the layer. Taps reach back into three places: the
 * activity, to open the expanded controller; the cast delegate, to toggle playback; and the view
 * model, to close the dialog. time() formats the positions the controller shows.
 */
package cast

import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cast.CastDelegate
import app.cast2.CastPlaybackToggle
import app.home.viewmodel.ToggleCastingRestrictionDialog
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity
import mobile.app.ui.cast.AlsharCastExpandedActivity
import model.ConnectionState
import model.PlaybackState
import tv.app1001.android.R
import viewmodel.MainViewModel

/**
 * The cast views over the main activity's content, plain views standing for decompiled Compose that can't
 * come in (README, Cast): the cast button (`app/cast/compose/CastControls.CastButton` with `app/cast2`'s route
 * button), the mini controller (`app/cast2/MediaRouteDialogContent` through `AnimatedPlayerContent` and
 * `MediaRouteDialogWrapper`) and the casting restriction (`app/ui/player/ComposeLambda` kind 8). They show
 * [CastDelegate]'s state and [MainViewModel]'s restriction flag.
 */
@Composable
fun CastViews(activity: Mobile1001Activity, delegate: CastDelegate, viewModel: MainViewModel) {
    // Holds the connection state and playbackInfo that every check below reads.
    val state by delegate.stateHolder.collectAsState()
    // This is true while the restriction dialog should show; closing the dialog dispatches false
    // back to the view model.
    val restricted by viewModel.castRestrictionDialog.collectAsState()
    // The scope is tied to this composition, so a toggle still running is cancelled when these
    // views leave the screen.
    val scope = rememberCoroutineScope()
    // The box fills the content, so the label and the controller can align to its top end and its
    // bottom center.
    Box(Modifier.fillMaxSize()) {
        // The route button shows while the Cast context finds devices on the network.
        if (state.connectionState in listOf(ConnectionState.NOT_CONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED)) {
            // The label is light blue once connected and white while not connected or connecting.
            // Any other connection state hides it.
            Text(
                stringResource(R.string.cast_menu_title),
                Modifier.align(Alignment.TopEnd).padding(12.dp).testTag("cast_button"),
                color = if (state.connectionState == ConnectionState.CONNECTED) Color(0xFF4FC3F7) else Color.White,
            )
        }
        // Read once, so the controller's checks and its text all use the same snapshot.
        val info = state.playbackInfo
        // The mini controller: what the device plays, while connected; its tap opens the expanded controller.
        if (state.connectionState == ConnectionState.CONNECTED && info.mediaItem.contentId.isNotEmpty()) {
            // A connected device with an empty content id has no media loaded, so the controller
            // stays hidden.
            Surface(
                Modifier.align(Alignment.BottomCenter).padding(bottom = 56.dp).fillMaxWidth().testTag("cast_mini_controller")
                    .clickable {
                        // Without a current media asset the tap does nothing.
                        val asset = viewModel.currentMedia?.asset ?: return@clickable
                        // The asset is put into the intent as a Parcelable extra, so it must
                        // implement Parcelable for this cast to succeed.
                        activity.startActivity(Intent(activity, AlsharCastExpandedActivity::class.java)
                            .putExtra("KEY_ARG_CAST_EXPANDED_ASSET", asset as Parcelable))
                    },
                color = Color(0xFF1E1E1E), contentColor = Color.White,
            ) {
                // The progress bar sits above the row of title, time and button.
                Column {
                    // The bar needs a positive duration, so it never divides by zero. An unknown,
                    // negative position also hides it. For example, position 30000 with duration
                    // 120000 fills 0.25 of the bar.
                    if (info.duration > 0L && info.position >= 0L) {
                        LinearProgressIndicator(info.position.toFloat() / info.duration, Modifier.fillMaxWidth())
                    }
                    // The text column takes all the width left by the 12 dp spacer and the 32 dp
                    // spinner or button.
                    Row(Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // A long title is cut to one line, so the row keeps its 64 dp height.
                            Text(info.mediaItem.title, maxLines = 1)
                            // Both values are in milliseconds. For example, 65000 and 3723000 read
                            // "1:05 / 1:02:03".
                            Text("${time(info.position)} / ${time(info.duration)}")
                        }
                        Spacer(Modifier.width(12.dp))
                        // While the media loads or buffers, a spinner replaces the button, so no
                        // toggle can be sent then.
                        if (info.playbackState == PlaybackState.LOADING || info.playbackState == PlaybackState.BUFFERING) {
                            CircularProgressIndicator(Modifier.size(32.dp), strokeWidth = 2.dp)
                        } else {
                            // Each tap launches a new coroutine in the composition scope and
                            // invokes a fresh CastPlaybackToggle built over the delegate.
                            IconButton({ scope.launch { CastPlaybackToggle(delegate, null).invoke(this, null) } }, Modifier.testTag("cast_mini_toggle")) {
                                // The icon and its description name the action a tap takes: pause
                                // while playing, and play in any other state.
                                Image(painterResource(if (info.playbackState == PlaybackState.PLAYING) R.drawable.ic_pause else R.drawable.ic_play),
                                    stringResource(if (info.playbackState == PlaybackState.PLAYING) R.string.player_pause else R.string.player_play), Modifier.size(32.dp))
                            }
                        }
                    }
                }
            }
        }
    }
    // A partner's content can't be cast: the message, whose button closes it.
    if (restricted) {
        // One lambda serves both the dismiss request and the button, so either way only the flag
        // is cleared.
        val close = { viewModel.dispatch(ToggleCastingRestrictionDialog(false)) }
        // The dialog is drawn outside the Box, over the whole screen rather than inside the cast
        // layer.
        AlertDialog(
            onDismissRequest = close,
            modifier = Modifier.testTag("casting_limitation_dialog"),
            title = { Text(stringResource(R.string.chromecastStarzplayBlockerTitle)) },
            text = { Text(stringResource(R.string.chromecastStarzplayBlockerDescription)) },
            confirmButton = {
                TextButton(close, Modifier.testTag("casting_limitation_dialog_understood_button")) { Text(stringResource(R.string.understood)) }
            },
        )
    }
}

/**
 * Formats milliseconds as m:ss below one hour and as h:mm:ss from one hour up. For example,
 * 3723000 gives "1:02:03" and 65000 gives "1:05".
 */
private fun time(ms: Long): String {
    // Integer division drops leftover milliseconds, so 59999 shows "0:59".
    val s = ms / 1000
    // In the short form minutes are not padded and can run to 59. In the long form minutes wrap at
    // 60 and hours have no bound.
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}
