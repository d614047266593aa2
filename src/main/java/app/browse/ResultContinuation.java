/*
 * Continuation for PageFlowCollector.emit. On resume it stores the result, sets the sign bit of
 * label, and calls emit again with a null value and itself as the continuation.
 */
package app.browse;

import app.page.viewmodel.PageFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final PageFlowCollector collector;

    public ResultContinuation(PageFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
