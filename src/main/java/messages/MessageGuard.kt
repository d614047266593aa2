package messages

/** A snackbar message must not be null. */
object MessageGuard {
    fun check(message: Any?) {
        checkNotNull(message)
    }
}
