/*
 * Draws the player screen inside the theme chosen by the view state: a settings sheet, a dialog
 * and an optional close icon stacked in a full-screen box. Every value is read from the passed
 * State, so each change to PlayerViewState recomposes the screen. User choices flow back out
 * through onEvent and the handler objects, and most of them restart the video view after reporting
 * their event.
 */
package app.player.ui

import actions.EventAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction1
import mobile.feature.player.brightcove.PlayerActivity
import playerevent.VideoPlayerEvent
import playerui.PlayerSettingsSheet
import playerui.PlayerTheme
import widgets.PlayerDialog
import widgets.closeIcon

@Composable
fun PlayerScreen(state: State<PlayerViewState>, onEvent: KFunction1<VideoPlayerEvent, Unit>, activity: PlayerActivity) {
    PlayerTheme(state.value.themeSetting) {
        PlayerScreenContent(onEvent, state, activity)
    }
}

@Composable
fun PlayerScreenContent(onEvent: KFunction1<VideoPlayerEvent, Unit>, state: State<PlayerViewState>, activity: PlayerActivity) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Handlers are rebuilt on each recomposition; caption, option and track choices each
        // report a SettingsSelection and restart playback, while dismissing hides the sheet and
        // restarts playback.
        PlayerSettingsSheet(
            visible = state.value.showSettings,
            selectedCaptionIndex = state.value.selectedCaptionIndex,
            selectedOptionIndex = state.value.selectedOptionIndex,
            selectedTrackIndex = state.value.selectedTrackIndex,
            captions = state.value.captions,
            options = state.value.options,
            trackNames = state.value.tracks.map { it.first },
            onDismiss = PlayerActionHandler(onEvent, activity),
            onCaptionSelected = CaptionSelectionHandler(activity, onEvent),
            onOptionSelected = OptionSelectionHandler(onEvent, activity),
            onTrackSelected = activity.PlayerSectionHandler(onEvent, state)
        )

        // Remembered per onEvent so the dismiss action keeps its identity across recompositions;
        // the stop action instead reports ClosePlayer and finishes the activity.
        val onDialogDismiss = remember(onEvent) { EventAction(onEvent, 2) }
        PlayerDialog(
            state.value.showDialog,
            state.value.dialog,
            onDialogDismiss,
            StopActionHandler(onEvent, activity)
        )

        // Drawn only when the view state enables it, pinned to the top-left corner.
        if (state.value.showCloseButton) {
            Icon(
                closeIcon(),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 12.dp, top = 20.dp)
                    .clickable(onClick = ActivityAction(activity, 4))
            )
        }
    }
}
