/*
 * Two-argument suspend lambda that returns the auth state it is given: invoke builds a new
 * instance through create, which stores the first argument, then runs invokeSuspend on it, and
 * invokeSuspend returns that value without suspending.
 */
package app.player.ui;

import app1001.common.domain.model.AuthState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AuthStateSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object authState;

    public AuthStateSuspendFunction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is returned.
        ResultKt.throwOnFailure(result);
        return (AuthState) authState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AuthStateSuspendFunction function = new AuthStateSuspendFunction(continuation);
        function.authState = value;
        return function;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // A non-null first argument of any type other than AuthState throws on the cast.
        return ((AuthStateSuspendFunction) create((AuthState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
