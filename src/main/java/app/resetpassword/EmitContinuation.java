/*
 * Continuation that resumes ActionCollector.emit: on resume it stores the incoming result, sets
 * the sign bit of label, and calls emit again with a null value and itself.
 */
package app.resetpassword;

import app.flow.actions.ActionCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ActionCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
