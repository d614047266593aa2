package app.home.pager;

import aj.f0_2;

import com.google.accompanist.pager.PagerState;

import jg.Function2;

import app.compose2.i1_2;

import wf.a0_2;

/**
 * Coroutine body with two arguments, a scope and a continuation. It only reads the pager and flags
 * the shared state.
 */
public final class PagerScrollObserver extends cg.h_2 implements Function2 {
    public final PagerState pagerState;
    public final i1_2 scrollState;

    public PagerScrollObserver(PagerState pagerState, i1_2 mutableState, ag.d_2 continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.scrollState = mutableState;
    }

    @Override
    public final ag.d_2 create(Object receiver, ag.d_2 continuation) {
        return new PagerScrollObserver(this.pagerState, this.scrollState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh copy with its own continuation, runs the body once and returns
        // Unit.
        PagerScrollObserver observer = (PagerScrollObserver) create((f0_2) coroutineScope, (ag.d_2) continuation);
        a0_2 unit = a0_2.a;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        // This only ever writes true. Nothing here sets the flag back to false, so once a scroll
        // is seen it stays set.
        if (this.pagerState.isScrollInProgress()) {
            i1_2 mutableState = this.scrollState;
            Boolean bool = Boolean.TRUE;
            mutableState.setValue(bool);
        }
        return a0_2.a;
    }
}
