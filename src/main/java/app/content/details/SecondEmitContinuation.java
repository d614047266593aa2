/*
 * Stores the result and label of a second suspended ContentTabsCollector emit call, and resumes it
 * by handing itself back to emit.
 */
package app.content.details;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {
    public final ContentTabsCollector collector;
    public Object result;
    public int label;

    public SecondEmitContinuation(ContentTabsCollector contentTabsCollector, Continuation continuation) {
        super(continuation);
        this.collector = contentTabsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is recorded, then the sign bit of label is set with its low state bits kept.
        // For example, label 3 becomes -2147483645 before emit is re-entered.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
