/*
 * Suspension state for NestedScrollDelegate.onPreFling. Resuming saves the result, sets the sign
 * bit of label to mark a resumption, and calls onPreFling again with this continuation.
 */
package scroll.nested;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreScrollContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NestedScrollDelegate owner;

    public PreScrollContinuation(NestedScrollDelegate nestedScrollDelegate, Continuation continuation) {
        super(continuation);
        this.owner = nestedScrollDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling(0L, this);
    }
}
