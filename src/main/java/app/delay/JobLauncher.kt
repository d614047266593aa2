/*
 * Launches delayedAction in coroutineScope only when jobRef holds no job, so calls made during the
 * action and its delay are dropped; the coroutine clears jobRef afterwards, allowing launches
 * again.
 */
package app.delay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobLauncher internal constructor(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val action: () -> Unit,
    private val delay: Long
) : Function0<Unit> {
    override fun invoke() {
        val currentJob = jobRef.element
        if (currentJob == null) {
            jobRef.element = coroutineScope.launch { delayedAction(action, delay, jobRef) }
        }
    }
}
