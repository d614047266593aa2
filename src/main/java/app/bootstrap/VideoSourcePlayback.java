/*
 * Runs as a two-state coroutine body: create builds a fresh instance holding the same delegate,
 * video, source, media, activity and reporter, invoke creates one and runs it, and invokeSuspend
 * calls loadMediaOnCast once. If that call suspends, the body returns the suspension marker and
 * resumes later in state 1, which only rethrows a failure the resumed result carries; either path
 * ends with Unit.
 */
package app.bootstrap;

import app.cast.CastDelegate;
import app1001.common.domain.model.Media;

import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import mobile.app.Mobile1001Activity;
import reporting.PlaybackReporter;

/**
 * The coroutine BrightcoveVideoListener launches for a catalog video with a source: loads it on the cast
 * device (CastMediaLoadCoroutine's loadMediaOnCast), with the reporter's custom data.
 */
public final class VideoSourcePlayback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastDelegate castDelegate;
    public final Video video;
    public final Source source;
    public final Media media;
    public final Mobile1001Activity activity;
    public final PlaybackReporter playbackReporter;
    /**
     * Holds 0 before the load starts and 1 once it has been requested; any other value means the
     * body was resumed without being invoked.
     */
    private int label;

    public VideoSourcePlayback(CastDelegate castDelegate, Video video, Source source, Media media, Mobile1001Activity activity, PlaybackReporter playbackReporter, Continuation continuation) {
        super(2, continuation);
        this.castDelegate = castDelegate;
        this.video = video;
        this.source = source;
        this.media = media;
        this.activity = activity;
        this.playbackReporter = playbackReporter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoSourcePlayback(castDelegate, video, source, media, activity, playbackReporter, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope in p1 is only cast here; create ignores it and the body never reads it.
        return ((VideoSourcePlayback) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                label = 1;
                // The label is set to 1 before the call so that, if loadMediaOnCast suspends, the
                // resumption lands in case 1 instead of starting the load a second time.
                Object loaded = CastMediaLoadCoroutineKt.loadMediaOnCast(castDelegate, video, source, media, activity, playbackReporter, this);
                if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) return loaded;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
