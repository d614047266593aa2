/*
 * Continuation frame for a suspending emit on an IndexedFlowCollector; resuming it stores the
 * result and re-enters emit with this frame.
 */
package app.ui.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import flows.IndexedFlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlowCollector collector;

    public CollectContinuation(IndexedFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags label as a resumed frame for emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
