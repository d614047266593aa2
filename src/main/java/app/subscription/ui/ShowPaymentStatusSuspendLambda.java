/*
 * Coroutine body that wraps the captured IspSubscriptionState in a new SetupPlans and hands it to
 * the captured callback. create copies both captured values into a new instance for each launch,
 * and invoke builds that instance and runs it straight through with Unit.
 */
package app.subscription.ui;

import kotlinx.coroutines.CoroutineScope;
import app1001.common.domain.model.subscription.IspSubscriptionState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShowPaymentStatusSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.reflect.KFunction callback;
    public final IspSubscriptionState state;

    public ShowPaymentStatusSuspendLambda(kotlin.reflect.KFunction callback, IspSubscriptionState ispSubscriptionState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = ispSubscriptionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPaymentStatusSuspendLambda(this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowPaymentStatusSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result. The callback is then cast to Function1, so the
        // KFunction given at construction must also implement it, or a ClassCastException follows.
        ResultKt.throwOnFailure(obj);
        ((Function1) this.callback).invoke(new SetupPlans(this.state));
        return Unit.INSTANCE;
    }
}
