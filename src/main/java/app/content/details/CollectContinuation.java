/*
 * Holds the suspended state of a ContentTabsCollector emit call, its last result and its label,
 * and resumes that call by calling emit again with itself.
 */
package app.content.details;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final ContentTabsCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(ContentTabsCollector contentTabsCollector, Continuation continuation) {
        super(continuation);
        this.collector = contentTabsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low state bits, so label
        // 1 becomes -2147483647 before emit is re-entered with null and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
