/*
 * Receiving side of a channel: suspending and non-suspending ways to take elements, iteration, a
 * select clause and cancellation of the receiver.
 */
package channels;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import operators.EmitAllContinuation;

import kotlinx.coroutines.selects.SelectClause1;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {
    Object receiveCatching(EmitAllContinuation continuation);

    void cancel(CancellationException cancellationException);

    Object receive(SuspendLambda suspendLambda);

    ChannelIterator iterator();

    SelectClause1 getOnReceive();

    Object tryReceive();
}
