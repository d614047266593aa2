/*
 * Lets a CancellableContinuationImpl act as a Waiter by passing each invokeOnCancellation call,
 * with its segment and index, straight to it.
 */
package channels;

import core.CancellableContinuationImpl;
import core.Waiter;

import internal.Segment;

public final class HandlerAdapter implements Waiter {
    public final CancellableContinuationImpl delegate;

    public HandlerAdapter(CancellableContinuationImpl continuation) {
        this.delegate = continuation;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }
}
