package app.cast2

import androidx.compose.runtime.MutableState

// Kinds 0 and 1 set the state to true, kind 2 sets it to false, any other kind toggles it.
class BooleanStateAction(
    val state: MutableState<Boolean>,
    val kind: Int
) : () -> Unit {

    /**
     * Repeated calls with kinds 0 to 2 give the same value; only the toggle reads the current one.
     */
    override fun invoke() {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = true
            2 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
