package i7

/**
 * The user's app preferences as the auth layer needs them.
 */
interface DataSourceHolder {
    /** Writes the stored locale back, so it survives clearing the user's data. */
    suspend fun syncLocale()

    /** The stored muid; empty when none is stored. */
    fun getMuid(): String
}
