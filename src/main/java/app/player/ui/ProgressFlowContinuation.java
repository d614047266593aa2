/*
 * Continuation for a suspended emit on ProgressFlowCollector. When resumed, it stores the result
 * and flags its label, then calls emit again with a null value and itself, so the collector
 * continues from its saved state.
 */
package app.player.ui;

import flows.ProgressFlowCollector;

public final class ProgressFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ProgressFlowCollector flow;
    public Object result;

    public ProgressFlowContinuation(ProgressFlowCollector progressFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = progressFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
