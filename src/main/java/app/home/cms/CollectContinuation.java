/*
 * Holds the suspended state of a flow collector. On resumption it stores the incoming result,
 * flags itself as resumed and re-enters the collector's emit with itself as the continuation, so
 * emit continues from the step recorded in label.
 */
package app.home.cms;

import app.page.viewmodel.PageFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final PageFlowCollector collector;
    public int label;

    public CollectContinuation(PageFlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the collector that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
