package app.cast.coroutine;

import aj.f0_2;

import jg.Function2;
import jg.k_2;

import verification.VerificationEvents;
import verification.VerificationSnapshot;

import wf.a0_2;

/**
 * Like CastCallbackSuspendLambda, but sends CHECK only while the snapshot's isVerified is true.
 */
public final class CastConditionalSuspendLambda extends cg.h_2 implements Function2 {

    public final VerificationSnapshot state;

    public final qg.g_2 callback;

    public CastConditionalSuspendLambda(VerificationSnapshot state, qg.g_2 callback, ag.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        // The same snapshot and callback are carried into each new instance.
        return new CastConditionalSuspendLambda(this.state, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CastConditionalSuspendLambda) create((f0_2) obj, (ag.d_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        // isVerified is read when the body runs, not at construction; when false the body
        // completes without calling back.
        if (this.state.isVerified) {
            ((k_2) this.callback).invoke(VerificationEvents.CHECK);
        }
        return a0_2.a;
    }
}
