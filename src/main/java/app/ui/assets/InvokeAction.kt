package app.ui.assets

/**
 * Runs the wrapped [action] when invoked.
 *
 * @param action The action to run.
 */
class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Runs action again on every call, with no guard or caching.
     */
    override fun invoke() {
        action.invoke()
    }
}
