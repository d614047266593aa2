/*
 * Wraps a classic input view in an InputRequest carrying the screen-transform callback and a view
 * holder. It can also start the trigger listener, then publishes the request and suspends inside
 * startInput for the whole session.
 */
package app.bridge

import features.InputFeatures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.InputSession
import platform.InputSessionImpl

suspend fun CoroutineScope.viewAttachCoroutine(
    view: InputSession,
    onAttached: ((InputRequest) -> Unit)?,
    serviceHolder: ServiceStartCoroutineHolder,
    node: TextInputNode,
): Nothing {
    val classic = view as InputSessionImpl
    val holder: ViewHolderApi = ViewHolderFactory(classic.view)

    val classicState = InputRequest(classic.view, LocalToScreenCallback(node), holder)
    if (InputFeatures.triggerEnabled) {
        launch { serviceStartCoroutine(serviceHolder, holder) }
    }
    onAttached?.invoke(classicState)
    serviceHolder.activeRequest = classicState

    try {
        classic.startInput(classicState)
    } finally {
        serviceHolder.activeRequest = null
    }
}
