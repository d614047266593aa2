/*
 * Coroutine body that copies the player state from the captured cast state into a Compose state
 * when that player state carries information. invoke creates a fresh copy bound to the given
 * continuation and runs invokeSuspend once; there is no suspension point, so it completes with
 * Unit on its first run.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import cast.CastState;
import cast.PlaybackStatus;
import cast.PlayerState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import menu.MenuItem;
import kotlin.ResultKt;

public final class CastStatusSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CastState castState;
    /**
     * Receives PlayerState values and is left untouched when the check below fails.
     */
    public final MutableState stateFlow;

    public CastStatusSetter(CastState castState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.castState = castState;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CastStatusSetter(castState, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CastStatusSetter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Writes when the player state is known, or when the playback status is itself UNKNOWN;
        // for example an UNKNOWN player with PLAYING status is skipped, while both UNKNOWN writes
        // UNKNOWN.
        if (!Intrinsics.areEqual(this.castState.playbackInfo.playerState, PlayerState.UNKNOWN) || this.castState.playbackInfo.status == PlaybackStatus.UNKNOWN) {
            PlayerState playerState = this.castState.playbackInfo.playerState;
            MenuItem menuItem = IspDialogStateKt.ispDialogState;
            this.stateFlow.setValue(playerState);
        }
        return Unit.INSTANCE;
    }
}
