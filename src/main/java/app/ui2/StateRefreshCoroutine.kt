/*
 * Runs one state refresh as a suspend function. It converts the changed flag into the holder's
 * vector, loads the target from the flow, publishes it and raises the holder's flag. It then
 * copies the current state into a new StateHolder whose start time is Long.MIN_VALUE and animates
 * it, with an AppNavigationLambda of id 0 as the step callback. The scope holder is released both
 * on normal return and on cancellation.
 */
package app.ui2

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import shared.SharedFunctions

class StateRefreshCoroutine(
    @JvmField val scopeHolder: ScopeHolder,
    @JvmField val changedFlag: Any?,
    @JvmField val flow: TargetFlow,
    @JvmField val timeoutMillis: Long,
    @JvmField val onChanged: Function1<Any?, Any?>?
) : suspend () -> UpdateResult {

    override suspend fun invoke(): UpdateResult {
        val coroutineScopeHolder = scopeHolder
        try {
            coroutineScopeHolder.stateHolder.vector = coroutineScopeHolder.converter.toVector.invoke(changedFlag)
            val loadedValue = flow.load()
            coroutineScopeHolder.targetState.value = loadedValue
            coroutineScopeHolder.flag.value = true
            val updated = coroutineScopeHolder.stateHolder
            val bindingHolder = updated.value
            val stateValue = SharedFunctions.copyVector(updated.vector)
            val time = updated.frameTime
            val flag = updated.running
            val targetValue = StateHolder(
                updated.converter,
                bindingHolder,
                stateValue,
                time,
                Long.MIN_VALUE,
                flag
            )
            val result = Ref.BooleanRef()
            val initialValue = AppNavigationLambda(scopeHolder, targetValue, onChanged, result, 0)
            SharedFunctions.animate(targetValue, flow, timeoutMillis, initialValue)
            val count: Int
            // The flag is true only if branch 0 of the callback found an adjusted value differing
            // from the current one during animate, giving count 1; otherwise the count is 2.
            if (!result.element) {
                count = 2
            } else {
                count = 1
            }
            ScopeHolder.release(coroutineScopeHolder)
            return UpdateResult(targetValue, count)
        } catch (e: CancellationException) {
            ScopeHolder.release(coroutineScopeHolder)
            throw e
        }
    }
}
