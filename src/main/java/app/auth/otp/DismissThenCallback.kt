/*
 * Callback that clears the FocusManager's focus first and only then runs onDone.
 */
package app.auth.otp

import androidx.compose.ui.focus.FocusManager

class DismissThenCallback(
    private val controller: FocusManager,
    private val onDone: () -> Unit,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        controller.clearFocus()
        onDone()
    }
}
