/*
 * Coroutine body that puts a Compose player-state value back to PlayerState.UNKNOWN when the
 * captured cast state shows the cast session has gone away. invoke copies it through create and
 * runs invokeSuspend once; it never suspends and returns Unit. The decision reads the connection
 * state, the session flags and the value the state currently holds.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import cast.CastState;
import cast.ConnectionState;
import cast.PlaybackStatus;
import cast.PlayerState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlaybackStateReset extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CastState castState;
    public final MutableState stateFlow;

    public PlaybackStateReset(CastState castState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.castState = castState;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackStateReset(castState, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlaybackStateReset) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reset when there is no session at all, or when a suspended/disconnected session was still playing.
        boolean shouldReset = false;
        // First case: not connected and no session object resets the value regardless of its
        // current contents or the playback status.
        if (this.castState.connectionState == ConnectionState.NOT_CONNECTED && this.castState.session == null) {
            shouldReset = true;
        } else if ((this.castState.session != null && this.castState.session.isSuspended()) || (this.castState.session != null && this.castState.session.isDisconnected())) {
            // Example: a suspended session whose value is already UNKNOWN, or whose status is not
            // PLAYING, returns early; a suspended session still PLAYING with a known value resets.
            if (Intrinsics.areEqual(this.stateFlow.getValue(), PlayerState.UNKNOWN) || this.castState.playbackInfo.status != PlaybackStatus.PLAYING) {
                return Unit.INSTANCE;
            }
            shouldReset = true;
        }
        if (shouldReset) {
            this.stateFlow.setValue(PlayerState.UNKNOWN);
        }
        return Unit.INSTANCE;
    }
}
