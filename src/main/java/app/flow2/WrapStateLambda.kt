/*
 * Wraps the input's items, passed through xf.q_2.G0, in a new MutableState, hands that state to
 * toState and returns it, discarding whatever toState returns.
 */
package app.flow2

internal suspend fun wrapStateLambda(resolvedResult: FlowState, toState: suspend (MutableState) -> Any): MutableState {
            val state = MutableState(xf.q_2.G0(resolvedResult.items), false)
            toState(state)
            return state
        }
