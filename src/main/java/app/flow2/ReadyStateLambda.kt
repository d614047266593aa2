/*
 * Applies toState to the input, casts the result to MutableState (the cast fails otherwise) and
 * sets its isReady flag before returning it.
 */
package app.flow2

internal suspend fun readyStateLambda(resolvedResult: FlowState, toState: suspend (FlowState) -> FlowState): FlowState {
            val state = toState(resolvedResult)
            (state as MutableState)
                    .isReady.set(true)
            return state
        }
