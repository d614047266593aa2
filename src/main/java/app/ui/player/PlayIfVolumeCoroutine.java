/*
 * Coroutine body that reads a progress value once and runs an action if it equals 1.0. It never
 * suspends, so a single invokeSuspend call completes it.
 */
package app.ui.player;

import animation.ProgressState;
import animation.ProgressStateImpl;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class PlayIfVolumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final ProgressState state;

    public PlayIfVolumeCoroutine(Function0 action, ProgressState state, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj0, Continuation continuation) {
        return new PlayIfVolumeCoroutine(this.action, this.state, continuation);
    }

    @Override
    public Object invoke(Object obj0, Object obj1) {
        // Each call builds a fresh instance on the given continuation and starts it with Unit; the
        // scope argument is not used.
        return ((PlayIfVolumeCoroutine) this.create(((CoroutineScope) obj0), ((Continuation) obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs the action once the progress has reached its end.
        if (((Number) ((ProgressStateImpl) this.state).getValue()).floatValue() == 1.0f) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
