/*
 * Passes value to action, suspends for delay milliseconds, then nulls jobRef, which stays occupied
 * through the wait.
 */
package app.delay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun delayedInvocation(
    action: (Any?) -> Unit,
    value: Any?,
    delay: Long,
    jobRef: Ref.ObjectRef<Job?>
) {
    action.invoke(value)
    kotlinx.coroutines.delay(delay)
    jobRef.element = null
}
