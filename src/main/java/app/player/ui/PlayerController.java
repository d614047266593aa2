/*
 * Brightcove media controller whose on-screen controls are a Compose view themed from the player
 * state flow. The constructor looks up the seek bar, bottom view and Compose host, and hides the
 * seek bar for live content. It then installs the Compose content and seek bar tints, and
 * subscribes listeners to the video view's event emitter. A single hide-controls coroutine is kept
 * in pendingJob and replaced each time relaunchUpdateJob runs.
 */
package app.player.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.navigation.actions.RouteActionLambda;
import app.systemui.ColorPalette;
import app.player.controls.ContentLambda;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brightcove.player.view.BaseVideoView;

import tv.app1001.android.R;

public final class PlayerController extends BrightcoveMediaController {
    /**
     * Dispatcher supplied by the caller. It is both the base of uiScope and the context passed to
     * each launch in relaunchUpdateJob.
     */
    public final CoroutineDispatcher scope;
    public final StateFlow stateFlow;
    public final CoroutineScope uiScope;
    public final MutableStateFlow configState;
    public Job pendingJob;

    public Function0 onPlay;
    public Function0 onPause;
    public Function0 onSeek;
    public Function1 onControlsChanged;

    public ComposeView mediaControls;
    public View bottomView;
    public BrightcoveSeekBar seekBar;

    public PlayerController(CoroutineDispatcher scope,
                            StateFlow stateFlow,
                            BaseVideoView videoView) {

        super(videoView, R.layout.custom_media_controller);

        this.scope = scope;
        this.stateFlow = stateFlow;

        CoroutineScope base = CoroutineScopeKt.CoroutineScope(scope);
        MainCoroutineDispatcher context = Dispatchers.getMain();
        // Adding Main replaces the supplied dispatcher, because both sit under the same context
        // key. uiScope therefore dispatches on the main thread and keeps the Job that the base
        // scope was built with.
        this.uiScope = new kotlinx.coroutines.internal.ContextScope(base.getCoroutineContext().plus(context));

        this.configState = StateFlowKt.MutableStateFlow(new MediaControlViewState());
        this.onControlsChanged = RouteActionLambda.ACTION_26;

        // Order matters here. initializeControls fills seekBar and mediaControls;
        // configureInitialState and bindControls read those fields and throw if they are still
        // null.
        setCuePointMarkersEnabled(true);
        initializeControls(videoView);
        configureInitialState(videoView);
        bindControls(videoView);
        registerListeners(videoView);

        setShowHideTimeout(0);
    }

    // Static accessor for the inherited emitter.
    public static final EventEmitter accessEventEmitter(PlayerController controller) {
        return controller.eventEmitter;
    }

    /** The inherited emitter, under the name HideControlsTask calls. */
    public static EventEmitter eventEmitterOf(PlayerController controller) {
        return accessEventEmitter(controller);
    }

    private void initializeControls(BaseVideoView videoView) {

        // The seek bar id comes from the Brightcove IMA resources, while the other two ids come
        // from the app's R. Each lookup throws a NullPointerException through
        // checkNotNullExpressionValue if the view is missing from the inflated layout.
        View seek = videoView.findViewById(com.brightcove.ima.R.id.seek_bar);
        Intrinsics.checkNotNullExpressionValue(seek, "findViewById(...)");
        seekBar = (BrightcoveSeekBar) seek;

        View bottom = videoView.findViewById(R.id.bottom_view);
        Intrinsics.checkNotNullExpressionValue(bottom, "findViewById(...)");
        bottomView = bottom;

        View media = videoView.findViewById(R.id.media_controls);
        Intrinsics.checkNotNullExpressionValue(media, "findViewById(...)");
        mediaControls = (ComposeView) media;
    }

    /**
     * Public, so it can be run again. Each call replaces the Compose content and reapplies the
     * tints from the theme current at that moment, because the theme is read once from stateFlow
     * rather than observed.
     */
    public final void bindControls(BaseVideoView videoView) {

        ComposeView controls = this.mediaControls;

        if (controls == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaControls");
            throw null;
        }

        ContentLambda content = new ContentLambda(22, this, videoView);
        controls.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2034347409, true, content));

        BrightcoveSeekBar seek = this.seekBar;

        if (seek == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }

        ColorPalette theme = ((PlayerState) this.stateFlow.getValue()).theme;

        // getThumb can return null; in that case only the progress and indeterminate tints are
        // applied. Progress uses the accent colour and the indeterminate bar uses onBackground.
        Drawable thumb = seek.getThumb();
        if (thumb != null) thumb.setTint(theme.accent.toArgb());

        seek.setProgressTintList(ColorStateList.valueOf(theme.accent.toArgb()));
        seek.setIndeterminateTintList(ColorStateList.valueOf(theme.onBackground.toArgb()));
    }

    private void configureInitialState(BaseVideoView videoView) {

        // For live content the seek bar is set to View.GONE (8). Otherwise it keeps the visibility
        // the layout declares.
        if (((PlayerState) this.stateFlow.getValue()).isLiveContent) {
            BrightcoveSeekBar seek = this.seekBar;
            if (seek == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                throw null;
            }
            seek.setVisibility(8);
        }
    }

    private void registerListeners(BaseVideoView videoView) {

        videoView.getEventEmitter().on(
                "configurationChanged",
                new ControllerEventListener(this, videoView)
        );

        // This one listener instance is subscribed to duration, progress, ad progress and
        // completion events, so all four share the same handler and any state it holds.
        ControllerEventListener progress = new ControllerEventListener(2, videoView, this);

        videoView.getEventEmitter().on("videoDurationChanged", progress);
        videoView.getEventEmitter().on("progress", progress);
        videoView.getEventEmitter().on("adProgress", progress);
        videoView.getEventEmitter().on("completed", progress);

        videoView.getEventEmitter().on(
                "seekbarDraggingProgress",
                new SeekBarEventListener(this, 1)
        );

        videoView.getEventEmitter().on(
                "didShowMediaControls",
                new ControllerEventListener(1, videoView, this)
        );

        videoView.getEventEmitter().on(
                "REMOVE_MARKERS",
                new SeekBarEventListener(this, 0)
        );
    }

    public final void relaunchUpdateJob() {

        // Cancelling first leaves at most one HideControlsTask referenced by this field.
        // Cancelling a job that has already finished has no effect.
        Job job = this.pendingJob;

        if (job != null) {
            job.cancel(null);
        }

        // Passing scope as the launch context puts the given dispatcher back in place of Main for
        // this job. Its parent remains the Job in uiScope.
        this.pendingJob = BuildersKt.launch(
                this.uiScope,
                this.scope,
                CoroutineStart.DEFAULT,
                new HideControlsTask(this, null)
        );
    }
}
