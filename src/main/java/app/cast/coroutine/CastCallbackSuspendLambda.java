/*
 * Runs a callback once with VerificationEvents.CHECK, as a two-argument Kotlin suspend lambda.
 * invoke uses create to make a fresh instance bound to the given continuation, carrying the same
 * callback, and runs invokeSuspend on that instance. invokeSuspend completes without suspending
 * and returns Unit.
 */
package app.cast.coroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import verification.VerificationEvents;

import kotlin.Unit;

public final class CastCallbackSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final qg.g_2 callback;

    public CastCallbackSuspendLambda(qg.g_2 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CastCallbackSuspendLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((CastCallbackSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the callback can run. The callback must also
        // implement Function1, or the cast below throws ClassCastException.
        kotlin.ResultKt.throwOnFailure(obj);
        ((Function1) this.callback).invoke(VerificationEvents.CHECK);
        return Unit.INSTANCE;
    }
}
