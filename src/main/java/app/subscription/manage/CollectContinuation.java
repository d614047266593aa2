package app.subscription.manage;

import ag.d_2;

import app.flow.actions.ActionCollector;

import cg.c_2;

// Continuation state for ActionCollector.emit
public final class CollectContinuation extends c_2 {
    public Object result;
    public int label;
    public final ActionCollector collector;

    public CollectContinuation(ActionCollector collector, d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label flags a resumption; emit is then re-entered with this continuation
        // and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
