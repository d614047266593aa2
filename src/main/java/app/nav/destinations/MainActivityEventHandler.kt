/*
 * Forwards each MainActivityEvent unchanged to the MainViewModel's processEvent and returns
 * whatever that call returns.
 */
package app.nav.destinations

import app.home.viewmodel.MainActivityEvent
import main.MainViewModel

class MainActivityEventHandler(
    private val receiver: MainViewModel
) : (MainActivityEvent) -> Unit {
    override operator fun invoke(event: MainActivityEvent) =
        receiver.processEvent(event)
}
