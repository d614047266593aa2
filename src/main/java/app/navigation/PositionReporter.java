/*
 * Coroutine body that reports the last known playback position and duration to a two-argument
 * callback once no cast session remains. invoke copies it through create and runs invokeSuspend
 * once, which checks the captured state and returns Unit without suspending.
 */
package app.navigation;

import model.CastState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PositionReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CastState castState;
    public final Function2 callback;

    public PositionReporter(CastState castState, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.castState = castState;
        this.callback = function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PositionReporter(castState, callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PositionReporter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // All three conditions must hold: with a session present, or a position or duration of
        // zero or less, the callback is not called; for example position 30000 and duration 60000
        // with no session passes both values boxed as Long, position first.
        if (this.castState.session == null && this.castState.playbackInfo.position > 0 && this.castState.playbackInfo.duration > 0) {
            this.callback.invoke(new Long(this.castState.playbackInfo.position), new Long(this.castState.playbackInfo.duration));
        }
        return Unit.INSTANCE;
    }
}
