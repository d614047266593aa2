package app.cast.compose

/**
 * Empty action lambda.
 */
class EmptyLambda : Function0<Unit> {
    /**
     * Does nothing; usable where a non-null action is required.
     */
    override fun invoke() {
    }
}
