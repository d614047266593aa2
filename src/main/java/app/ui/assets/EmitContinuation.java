/*
 * Holds the state of a suspended PageFlowCollector.emit call: the collector, the value it resumed
 * with, and a state label. On resumption invokeSuspend saves that value, sets label's sign bit,
 * and calls emit again with this object.
 */
package app.ui.assets;

import kotlin.coroutines.Continuation;

import app.page.viewmodel.PageFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
// Suspension state for PageFlowCollector.emit.
public final class EmitContinuation extends ContinuationImpl {
    public final PageFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(PageFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
