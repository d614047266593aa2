/*
 * Runs action, suspends for delay milliseconds, then clears jobRef so a new launch can begin.
 */
package app.delay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun delayedAction(
    action: () -> Unit,
    delay: Long,
    jobRef: Ref.ObjectRef<Job?>
) {
    action.invoke()
    kotlinx.coroutines.delay(delay)
    jobRef.element = null
}
