/*
 * Coroutine body that, each time it runs, passes the LogMainScreenEvent singleton to a stored
 * one-argument callback and finishes without suspending. invoke builds a fresh copy through create
 * and then runs invokeSuspend with Unit, so every launch starts from the same captured callback.
 */
package app.navigation;

import app.home.viewmodel.LogMainScreenEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receives the event; held unchanged and shared by every copy that create makes.
     */
    public final Function1 action;

    public ActionInvoker(Function1 onNavigationEvent, Continuation continuation) {
        super(2, continuation);
        this.action = onNavigationEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionInvoker(action, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ActionInvoker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback is never reached
        // in that case.
        ResultKt.throwOnFailure(obj);
        LogMainScreenEvent logMainScreenEvent = LogMainScreenEvent.INSTANCE;
        action.invoke(logMainScreenEvent);
        return Unit.INSTANCE;
    }
}
