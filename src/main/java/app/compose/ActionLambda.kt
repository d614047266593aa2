/*
 * Wraps one of three zero-argument actions behind a single Function0, chosen by classId: ids 0 and
 * 1 act on target through invokeSetEnabled and return Unit, and any other id builds a new
 * ContinuationHolder from target and enabled.
 */
package app.compose

import app.holder.ContinuationHolder
import app.source.ContinuationSource
import app.ui.state.RunFlagTarget
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument action shared by several call sites; [classId] picks what it does.
 */
class ActionLambda(
    val classId: Int,
    val target: Any?,
    val enabled: Boolean
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes classId to 1, so invoking only sets the run flag, and only when enabled is true.
     */
    constructor(enabled: Boolean, flagTarget: RunFlagTarget) : this(1, flagTarget, enabled)

    fun invokeSetEnabled() {
        when (classId) {
            0 -> (target as EnabledCallback).setEnabled(enabled)
            else -> if (enabled) {
                (target as RunFlagTarget).setRunFlag()
            }
        }
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                invokeSetEnabled()
                Unit
            }
            1 -> {
                invokeSetEnabled()
                Unit
            }
            else -> ContinuationHolder(target as ContinuationSource, enabled)
        }
    }
}
