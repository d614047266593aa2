package app.login

/**
 * A no-op (no operation) implementation of the () -> Unit function type.
 * It takes no arguments and performs no action when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Being an object, one shared instance serves every caller that needs a callback.
     */
    override fun invoke() {
        // Intentionally empty: this action performs no operation.
    }
}
