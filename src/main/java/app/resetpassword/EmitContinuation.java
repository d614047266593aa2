package app.resetpassword;

import app.flow.actions.ActionCollector;

import ag.d_2;

import cg.c_2;

public final class EmitContinuation extends c_2 {
    public final ActionCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ActionCollector actionCollector, d_2 continuation) {
        this.collector = actionCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells emit it is being resumed with result rather than
        // entered fresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
