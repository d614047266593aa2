/*
 * Suspension state for NestedScrollHandler.onPreFling_QWom1Mo. Resuming saves the result, sets the
 * sign bit of label to flag a resumption, and calls that method again with this continuation.
 */
package scroll.nested;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreFlingContinuation extends ContinuationImpl {
    public NestedScrollHandler handler;
    public long available;
    public int label;
    public final NestedScrollHandler owner;
    public Object result;

    public PreFlingContinuation(NestedScrollHandler nestedScrollHandler, Continuation continuation) {
        super(continuation);
        this.owner = nestedScrollHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling_QWom1Mo(0L, this);
    }
}
