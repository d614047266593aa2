/*
 * Contract for adding elements to a channel, with or without suspending, plus closing it and
 * registering a close callback.
 */
package channels;

import kotlin.coroutines.Continuation;

import handlers.CloseHandler;

/**
 * Sending side of a channel.
 */
public interface SendChannelBase {
    void invokeOnClose(CloseHandler handler);

    Object send(Object obj, Continuation continuation);

    Object trySend(Object obj);

    boolean close(Throwable th);

    boolean isClosedForSend();
}
