/*
 * Holds the suspended state of a PackageTypeFilterCollector.emit call: the value it is resumed
 * with, a label, and the collector that owns it.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object               result;
    public int                  label;
    public final PackageTypeFilterCollector this$0;

    public CollectContinuation(PackageTypeFilterCollector packageTypeFilterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = packageTypeFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raises the sign bit of label and keeps its lower bits, then re-enters emit with a null
        // value and this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
