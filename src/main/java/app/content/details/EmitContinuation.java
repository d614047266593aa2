/*
 * Keeps the last result and label of a suspended PageFlowCollector emit call, and continues that
 * call by passing itself back into emit.
 */
package app.content.details;

import kotlin.coroutines.Continuation;

import app.page.viewmodel.PageFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final PageFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(PageFlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before emit runs again. The sign bit is set on label without
        // touching its low bits, so label 2 becomes -2147483646.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
