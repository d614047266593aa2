/*
 * Calls a callback with VerificationEvents.CHECK, as a two-argument Kotlin suspend lambda, but
 * only when the captured snapshot is verified. create copies the snapshot and callback into a
 * fresh instance bound to the new continuation. invoke runs invokeSuspend on that instance, which
 * never suspends and always returns Unit.
 */
package app.cast.coroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import verification.VerificationEvents;
import verification.VerificationSnapshot;

import kotlin.Unit;

public final class CastConditionalSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final VerificationSnapshot state;

    public final qg.g_2 callback;

    public CastConditionalSuspendLambda(VerificationSnapshot state, qg.g_2 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CastConditionalSuspendLambda(this.state, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((CastConditionalSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before isVerified is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // isVerified is read when the body runs, not when the lambda is created. When it is false,
        // the callback is skipped; when it is true, the callback must implement Function1 for the
        // cast to succeed.
        if (this.state.isVerified) {
            ((Function1) this.callback).invoke(VerificationEvents.CHECK);
        }
        return Unit.INSTANCE;
    }
}
