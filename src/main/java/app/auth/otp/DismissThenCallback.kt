package app.auth.otp

import m1.g_2

class DismissThenCallback(
    private val controller: g_2,
    private val onDone: () -> Unit,
    private val mode: Int,
) : () -> Unit {

    /**
     * The controller call always runs before onDone, and mode has no effect.
     */
    override fun invoke() {
        g_2.a(controller)
        onDone()
    }
}
