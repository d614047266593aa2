package app.subscription.ui;

import aj.f0_2;
import app1001.common.domain.model.subscription.IspSubscriptionState;
import kotlin.jvm.functions.Function2;
import wf.a0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend body that wraps the captured state in SetupPlans and passes it to callback once per run,
 * without suspending.
 */
public final class ShowPaymentStatusSuspendLambda extends SuspendLambda implements Function2 {
    public final qg.g_2 callback;
    public final IspSubscriptionState state;

    public ShowPaymentStatusSuspendLambda(qg.g_2 callback, IspSubscriptionState ispSubscriptionState, Continuation continuation) {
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
        return ((ShowPaymentStatusSuspendLambda) create((f0_2) coroutineScope, (Continuation) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // callback must also be a jg.k_2; any other type makes the cast below throw
        // ClassCastException.
        ResultKt.throwOnFailure(obj);
        ((jg.k_2) this.callback).invoke(new SetupPlans(this.state));
        return a0_2.a;
    }
}
