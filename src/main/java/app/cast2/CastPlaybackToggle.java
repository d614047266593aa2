/*
 * Coroutine body that flips play and pause on the current Cast receiver. It walks from the
 * CastDelegate's CastContext to its SessionManager, then to the current CastSession and its
 * RemoteMediaClient, and calls togglePlayback on that client. A null at any step ends the walk
 * quietly, so with no context, session or media client the call does nothing.
 */
package app.cast2;

import app.cast.CastDelegate;

import com.google.android.gms.cast.framework.CastContext;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.framework.SessionManager;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CastPlaybackToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastDelegate castHolder;

    public CastPlaybackToggle(CastDelegate castHolder, Continuation c) {
        super(2, c);
        this.castHolder = castHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CastPlaybackToggle(castHolder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CastPlaybackToggle) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // castContext is read once, so a value set on castHolder after this line is not used in
        // this run.
        CastContext cast = castHolder.castContext;
        if (cast != null) {
            SessionManager sm = cast.getSessionManager();
            if (sm != null) {
                CastSession cs = sm.getCurrentCastSession();
                if (cs != null) {
                    RemoteMediaClient rmc = cs.getRemoteMediaClient();
                    if (rmc != null) {
                        // The result of the request is not inspected, so a failed toggle is not
                        // reported from here.
                        rmc.togglePlayback();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
