/*
 * Keeps what a PackageTypeFilterCollector.emit call needs when it resumes: the value it was
 * resumed with, a label, and the owning collector.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public   Object               result;
    public   int                  label;
    public final PackageTypeFilterCollector this$0;

    public EmitContinuation(PackageTypeFilterCollector packageTypeFilterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = packageTypeFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label without touching the other bits, then calls emit again with a
        // null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
