/*
 * Callable that makes its OnBackPressedDispatcher owner update enabled callbacks; both kind
 * branches make that same call.
 */
package androidx.activity

public class b0_2(
    private val owner: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (owner as OnBackPressedDispatcher).updateEnabledCallbacks()
            else -> (owner as OnBackPressedDispatcher).updateEnabledCallbacks()
        }
    }
}
