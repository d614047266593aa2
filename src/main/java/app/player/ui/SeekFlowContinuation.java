/*
 * Continuation for a suspended emit on PageFlowCollector. When resumed, it stores the result and
 * flags its label, then calls emit again with a null value and itself, so the collector continues
 * from its saved state.
 */
package app.player.ui;

import app.page.viewmodel.PageFlowCollector;

public final class SeekFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PageFlowCollector collector;
    public Object result;

    public SeekFlowContinuation(PageFlowCollector pageFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
