/*
 * Brightcove event listener for a PlayerController whose kind selects the behaviour. Kind 0 clears
 * the seek bar markers. Any other kind updates the progress text and value in configState while
 * the user drags the seek bar, leaving the duration fields unchanged.
 */
package app.player.ui;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brightcove.player.util.StringUtil;

public final class SeekBarEventListener implements EventListener {
    public final int kind;
    public final PlayerController controller;

    public SeekBarEventListener(PlayerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void processEvent(Event event) {
        int kind = this.kind;
        PlayerController controller = this.controller;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                BrightcoveSeekBar seekBar = controller.seekBar;
                if (seekBar != null) {
                    seekBar.clearMarkers();
                    return;
                } else {
                    // seekBar behaves as a late-initialised property; reaching this with it unset
                    // throws UninitializedPropertyAccessException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                // Other event types, and dragging events that arrive when the controller reports
                // no drag in progress, are ignored.
                if (event.getType().equals("seekbarDraggingProgress") && controller.isDragging()) {
                    // The long seek progress is preferred when present; otherwise the integer
                    // value is used.
                    long longProperty = event.properties.containsKey("seekProgressLong") ? event.getLongProperty("seekProgressLong") : event.getIntegerProperty("seekProgress");
                    kotlinx.coroutines.flow.MutableStateFlow viewStateFlow = controller.configState;
                    do {
                        Object value = viewStateFlow.getValue();
                        MediaControlViewState mediaControlViewState = (MediaControlViewState) value;
                        // The shown time is the seek bar offset plus the drag progress. Example:
                        // offset 60000 and progress 15000 give 75000, which feeds both the
                        // formatted text and progressLong.
                        String stringForTime = StringUtil.stringForTime(controller.getSeekBarOffsetLong() + longProperty);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringForTime, "stringForTime(...)");
                        String duration = mediaControlViewState.duration;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "duration");
                        // A failed compareAndSet means configState changed meanwhile, so the loop
                        // rebuilds from the newer duration fields.
                        if (viewStateFlow.compareAndSet(value, new MediaControlViewState(duration, stringForTime, mediaControlViewState.durationLong, controller.getSeekBarOffsetLong() + longProperty))) {
                            return;
                        }
                    } while (true);
                }
                return;
        }
    }
}
