/*
 * Coroutine body that runs a Function0 callback once and finishes with Unit, so a plain callback
 * can be launched as a coroutine. create copies the callback into a new instance and ignores the
 * scope; invoke builds that instance and runs it straight away.
 */
package app.subscription.ui;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InvokeCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public InvokeCallbackLambda(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        InvokeCallbackLambda invokeCallbackLambda = (InvokeCallbackLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        invokeCallbackLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // There is no suspension point, so the body completes in one step on the dispatcher that
        // started it. An exception from the callback propagates out of invokeSuspend.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
