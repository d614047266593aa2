package app.cast.coroutine;

import aj.f0_2;

import jg.Function2;
import jg.k_2;

import verification.VerificationEvents;

import wf.a0_2;

/**
 * Coroutine body that passes VerificationEvents.CHECK to the callback once and completes without
 * suspending.
 */
public final class CastCallbackSuspendLambda extends cg.h_2 implements Function2 {

    public final qg.g_2 callback;

    public CastCallbackSuspendLambda(qg.g_2 callback, ag.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        return new CastCallbackSuspendLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every run gets its own instance and continuation.
        return ((CastCallbackSuspendLambda) create((f0_2) obj, (ag.d_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        ((k_2) this.callback).invoke(VerificationEvents.CHECK);
        return a0_2.a;
    }
}
