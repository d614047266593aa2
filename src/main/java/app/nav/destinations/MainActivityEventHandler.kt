package app.nav.destinations

import feature.MainActivityEvent
import feature.MainViewModel

class MainActivityEventHandler(
    private val receiver: MainViewModel
) : (MainActivityEvent) -> Unit {
    /**
     * Every event is forwarded unchanged to MainViewModel.processEvent.
     */
    override operator fun invoke(event: MainActivityEvent) =
        receiver.processEvent(event)
}
