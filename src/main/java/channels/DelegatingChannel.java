/*
 * Coroutine that is also a channel: every send, receive, close and query is forwarded to the
 * delegate, while the coroutine's own job is kept in step with it. Cancelling goes through cancel,
 * which fills in a default exception, then cancelInternal, which cancels the delegate channel
 * before cancelling the coroutine itself.
 */
package channels;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.AbstractCoroutine;
import core.JobCancellationException;
import core.JobSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import handlers.CloseHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import operators.EmitAllContinuation;

import kotlinx.coroutines.selects.SelectClause1;

import java.util.concurrent.CancellationException;

public abstract class DelegatingChannel extends AbstractCoroutine implements Channel {
    /**
     * Channel that receives every forwarded call; set once in the constructor.
     */
    public final Channel delegate;

    public DelegatingChannel(CoroutineContext context, BufferedChannel delegate, boolean z, boolean z2) {
        super(context, z, z2);
        this.delegate = delegate;
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The converted exception is passed to both the delegate and the coroutine, so both see
        // the same cause.
        CancellationException exception = JobSupport.toCancellationException(this, cancellationException);
        this.delegate.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override
    public final Object receiveCatching(EmitAllContinuation continuation) {
        Object result = this.delegate.receiveCatching(continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Cancelling an already cancelled coroutine does nothing, so repeated cancel calls are
        // ignored.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null argument is replaced by a JobCancellationException carrying this job's
            // default message.
            cancellationException = new JobCancellationException(cancellationExceptionMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object receive(SuspendLambda suspendLambda) {
        return this.delegate.receive(suspendLambda);
    }

    @Override
    public final void invokeOnClose(CloseHandler handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override
    public Object send(Object obj, Continuation continuation) {
        // Returns whatever the delegate returns, including its suspension marker, so callers must
        // treat the result as a suspend result.
        return this.delegate.send(obj, continuation);
    }

    @Override
    public Object trySend(Object obj) {
        return this.delegate.trySend(obj);
    }

    @Override
    public final ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final SelectClause1 getOnReceive() {
        return this.delegate.getOnReceive();
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public boolean close(Throwable th) {
        return this.delegate.close(th);
    }

    @Override
    public final boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
