/*
 * A property reference to State.value, bound to one state, so each get returns that state's
 * current value.
 */
package app.ui.compose2

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    state: State<*>
) : PropertyReference0Impl(state, State::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
