/*
 * Carries the state of another suspended PageFlowCollector emit call, its result and its label,
 * and resumes it by re-entering emit with itself.
 */
package app.content.details;

import kotlin.coroutines.Continuation;

import app.page.viewmodel.PageFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstEmitContinuation extends ContinuationImpl {
    public final PageFlowCollector collector;
    public Object result;
    public int label;

    public FirstEmitContinuation(PageFlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved first. Setting the sign bit turns label 0 into -2147483648 while its
        // low bits stay as they were, and then emit is called with null and this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
