/*
 * Unwraps an emitted auth state inside a coroutine. Each call to invoke builds a fresh instance
 * holding its first argument and then runs invokeSuspend. invokeSuspend rethrows a failed result
 * and otherwise hands back the stored state unchanged.
 */
package app.home.viewmodel;

import app1001.common.domain.model.AuthState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class AuthStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read back, cast to AuthState, in invokeSuspend.
     */
    public Object authState;

    public AuthStateCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object authState, Continuation continuation) {
        AuthStateCollector collector = new AuthStateCollector(continuation);
        collector.authState = authState;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AuthStateCollector) create((AuthState) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        return (AuthState) authState;
    }
}
