package stateaccess

import androidx.compose.runtime.State
import app1001.common.domain.model.isp.ISPActivationState

/** Reads a composition's state holders as the values they hold. */
object StateReaders {
    /** The partner activation state (MainViewModel's ispActivationState) that the holder shows. */
    @JvmStatic
    fun activationState(state: State<*>): ISPActivationState = state.value as ISPActivationState
}
