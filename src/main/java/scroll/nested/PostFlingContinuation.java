/*
 * Suspension state for NestedScrollHandler.onPostFling_RZ2iAVY. When resumed, it stores the result
 * and sets the sign bit of label so the owner's method treats the call as a resumption. It then
 * calls that method again with this object.
 */
package scroll.nested;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFlingContinuation extends ContinuationImpl {
    public NestedScrollHandler handler;
    public long consumed;
    public long available;
    public int label;
    public final NestedScrollHandler owner;
    public Object result;

    public PostFlingContinuation(NestedScrollHandler nestedScrollHandler, Continuation continuation) {
        super(continuation);
        this.owner = nestedScrollHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling_RZ2iAVY(0L, 0L, this);
    }
}
