package app.home.viewmodel;

import app1001.common.domain.model.AuthState;

import jg.Function2;

/**
 * Step that hands back the AuthState it was created with.
 */
public final class AuthStateCollector extends cg.h_2 implements Function2 {
    public Object authState;

    public AuthStateCollector(ag.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ag.d_2 create(Object authState, ag.d_2 continuation) {
        AuthStateCollector collector = new AuthStateCollector(continuation);
        collector.authState = authState;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AuthStateCollector) create((AuthState) o, (ag.d_2) o1)).invokeSuspend(wf.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ma.a.J(o);
        return (AuthState) authState;
    }
}
