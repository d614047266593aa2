/*
 * A suspension frame for ActionCollector.emit: it holds the collector, the result on resume and a
 * label.
 */
package app.password;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.actions.ActionCollector;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionCollector collector;

    public StateEmitContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit with a null value and this frame; the
        // rest of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
