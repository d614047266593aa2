package app.ui.compose2

import app.compose2.ComputedState
import app.compose2.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    state: ComputedState<*>
) : PropertyReference0Impl(state, State::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    /**
     * Reads the state's value on every call, so the result tracks the current state.
     */
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
