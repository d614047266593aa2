package app.navigation;

import app.compose2.MutableState;

import cast.CastState;
import cast.PlaybackStatus;
import cast.PlayerState;
import checks.Intrinsics;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import menu.MenuItem;
import results.ResultKt;

public final class CastStatusSetter extends SuspendLambda implements Function2 {

    public final CastState castState;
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
        // Publishes the player state unless it is UNKNOWN while the status is known. In that case
        // the previous value is kept. An UNKNOWN player state with an UNKNOWN status is still
        // published.
        if (!Intrinsics.areEqual(this.castState.playbackInfo.playerState, PlayerState.UNKNOWN) || this.castState.playbackInfo.status == PlaybackStatus.UNKNOWN) {
            PlayerState playerState = this.castState.playbackInfo.playerState;
            MenuItem menuItem = IspDialogStateKt.ispDialogState;
            this.stateFlow.setValue(playerState);
        }
        return Unit.INSTANCE;
    }
}
