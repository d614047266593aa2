package channels;

import core.CoroutineScope;

/**
 * A coroutine scope that can also send to a channel.
 */
public interface SendChannel extends CoroutineScope, SendChannelBase {
}
