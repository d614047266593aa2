package channels;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that can also send to a channel.
 */
public interface SendChannel extends CoroutineScope, SendChannelBase {
}
