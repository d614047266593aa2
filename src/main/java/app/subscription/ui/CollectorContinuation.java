/*
 * Holds the suspended state of ActionCollector.emit so the collector can resume: invokeSuspend
 * stores the result, sets the sign bit of label to flag a resume, and calls emit again with a null
 * value and itself.
 */
package app.subscription.ui;

import app.flow.actions.ActionCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl {
    public final ActionCollector collector;
    public Object result;
    public int label;

    public CollectorContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
