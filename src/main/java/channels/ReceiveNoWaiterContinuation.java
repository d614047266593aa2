/*
 * Continuation frame for the no-waiter receive path of a BufferedChannel; resuming it calls
 * receiveCatchingOnNoWaiterSuspend again with null and zero arguments and this frame.
 */
package channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveNoWaiterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BufferedChannel channel;

    public ReceiveNoWaiterContinuation(BufferedChannel channel, Continuation continuation) {
        super(continuation);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.channel.receiveCatchingOnNoWaiterSuspend(null, 0, 0L, this);
        // Only a non-suspended result is wrapped in ChannelResult, so the suspension marker
        // reaches the caller unchanged.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ChannelResult(value);
    }
}
