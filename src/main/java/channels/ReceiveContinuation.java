/*
 * Continuation frame for receiveCatching on a BufferedChannel; resuming it re-enters
 * receiveCatchingImpl with this frame.
 */
package channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BufferedChannel channel;

    public ReceiveContinuation(BufferedChannel channel, Continuation continuation) {
        super(continuation);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = BufferedChannel.receiveCatchingImpl(this.channel, this);
        // The suspension marker is returned as is, so the caller still sees a suspension; any
        // other value is wrapped in a ChannelResult.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ChannelResult(value);
    }
}
