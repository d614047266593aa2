/*
 * Brightcove event listener whose kind field selects one of three behaviours for a
 * PlayerController. Kind 0 binds the controls to the video view. Kind 1 restarts the update job
 * while the view is playing and hides the seek bar for live content. Any other kind turns duration
 * and playhead properties into texts and values in configState, keeping earlier values for
 * whatever the event leaves out.
 */
package app.player.ui;

import android.view.View;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.util.StringUtil;
import com.brightcove.player.view.BaseVideoView;

public final class ControllerEventListener implements EventListener {
    public final int kind;
    public final BaseVideoView view;
    public final PlayerController controller;

    /**
     * This constructor always selects kind 0, the control-binding behaviour.
     */
    public ControllerEventListener(PlayerController controller, BaseVideoView view) {
        this.kind = 0;
        this.controller = controller;
        this.view = view;
    }

    public ControllerEventListener(int kind, BaseVideoView view, PlayerController controller) {
        this.kind = kind;
        this.view = view;
        this.controller = controller;
    }

    @Override
    public final void processEvent(Event event) {
        int kind = this.kind;
        BaseVideoView view = this.view;
        PlayerController controller = this.controller;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_initControllerUI");
                controller.bindControls(view);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_initControllerUI");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                if (view.isPlaying()) {
                    controller.relaunchUpdateJob();
                }
                if (((PlayerState) controller.stateFlow.getValue()).isLiveContent) {
                    View seekBar = controller.seekBar;
                    if (seekBar != null) {
                        seekBar.setVisibility(View.GONE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                        throw null;
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_setupProgressTextHandler");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                // Long properties are preferred when present; otherwise the integer versions are
                // widened.
                long duration = event.properties.containsKey("durationLong") ? event.getLongProperty("durationLong") : (long) event.getIntegerProperty("duration");
                long position = event.properties.containsKey("progressBarPlayheadPositionLong") ? event.getLongProperty("progressBarPlayheadPositionLong") : (long) event.getIntegerProperty("progressBarPlayheadPosition");
                // A progress-bar position of -1 means none was reported, so the plain playhead
                // position is used instead.
                if (position == -1) {
                    position = event.properties.containsKey("playheadPositionLong") ? event.getLongProperty("playheadPositionLong") : (long) event.getIntegerProperty("playheadPosition");
                }
                // Any non-negative position counts; a duration counts only when it is not -1 and
                // the display is not live, so live streams keep their previous duration text.
                boolean hasPosition = position >= 0;
                boolean hasDuration = (duration == -1 || view.getVideoDisplay().isLive()) ? false : true;
                // The seek bar is hidden as soon as the duration is unknown, before configState is
                // written.
                if (duration == -1) {
                    View seekBar2 = controller.seekBar;
                    if (seekBar2 != null) {
                        seekBar2.setVisibility(View.GONE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                        throw null;
                    }
                }
                kotlinx.coroutines.flow.MutableStateFlow viewStateFlow = controller.configState;
                // Keep the previous texts and values for whatever this event does not report.
                do {
                    Object value = viewStateFlow.getValue();
                    MediaControlViewState mediaControlViewState = (MediaControlViewState) value;
                    // Example: duration -1 with position 5000 keeps the previous duration text and
                    // durationLong, while the progress text is formatted from 5000.
                    String durationText = hasDuration ? StringUtil.stringForTime(duration) : mediaControlViewState.duration;
                    duration = hasDuration ? duration : mediaControlViewState.durationLong;
                    String progressText = hasPosition ? StringUtil.stringForTime(position) : mediaControlViewState.progress;
                    position = hasPosition ? position : mediaControlViewState.progressLong;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(durationText);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(progressText);
                    // If another writer changed configState since the read, compareAndSet fails
                    // and the loop rebuilds the state from the newer value.
                    if (viewStateFlow.compareAndSet(value, new MediaControlViewState(durationText, progressText, duration, position))) {
                        return;
                    }
                } while (true);
        }
    }
}
