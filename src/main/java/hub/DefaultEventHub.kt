package hub

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import signals.Signal

/** The app's in-process event hub: signals posted here reach every collector of [events]. */
class DefaultEventHub {
    private val _events = MutableSharedFlow<Signal>(extraBufferCapacity = 16)
    val events: SharedFlow<Signal> = _events

    fun post(signal: Signal) {
        _events.tryEmit(signal)
    }
}
