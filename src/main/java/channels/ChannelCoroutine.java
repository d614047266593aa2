/*
 * Coroutine that owns a BufferedChannel and closes it when the coroutine finishes: with no cause
 * on completion, with the failure on cancellation.
 */
package channels;

import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineHelpers;

import kotlin.Unit;

public final class ChannelCoroutine extends DelegatingChannel implements SendChannel {
    public ChannelCoroutine(CoroutineContext context, BufferedChannel delegate) {
        super(context, delegate, true, true);
    }

    @Override
    public final void onCancelled(boolean handled, Throwable th) {
        // If close fails and the failure is unhandled, it is reported through
        // handleCoroutineException rather than dropped.
        if (!this.delegate.close(th) && !handled) {
            CoroutineHelpers.handleCoroutineException(this.context, th);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        Unit unit = (Unit) value;
        this.delegate.close(null);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }
}
