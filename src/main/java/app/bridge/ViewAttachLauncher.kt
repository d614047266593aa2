/*
 * The coroutineScope ties the trigger listener launched inside to this call, so it is cancelled
 * whenever the session ends.
 */
package app.bridge

import kotlinx.coroutines.coroutineScope
import platform.InputSession

suspend fun viewAttachLauncher(
    view: InputSession,
    onAttached: ((InputRequest) -> Unit)?,
    serviceHolder: ServiceStartCoroutineHolder,
    node: TextInputNode,
): Nothing = coroutineScope {
    viewAttachCoroutine(
        view,
        onAttached,
        serviceHolder,
        node
    )
}
