/*
 * Suspension state for NestedScrollDelegate.onPostFling. When resumed, it stores the result, sets
 * the sign bit of label to mark a resumption, and calls onPostFling again with this continuation.
 */
package scroll.nested;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostScrollContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NestedScrollDelegate owner;

    public PostScrollContinuation(NestedScrollDelegate nestedScrollDelegate, Continuation continuation) {
        super(continuation);
        this.owner = nestedScrollDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
