/*
 * Continuation that ActionCollector.emit suspends with and resumes through: it stores the resumed
 * result and calls emit again with itself.
 */
package app.subscription.manage;

import kotlin.coroutines.Continuation;

import app.flow.actions.ActionCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ActionCollector.emit
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionCollector collector;

    public CollectContinuation(ActionCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so emit continues from
        // this continuation instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
