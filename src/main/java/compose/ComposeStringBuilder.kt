package compose

/**
 * The shared tail of the generated toString methods: appends the value and the closing text to the
 * builder and returns the whole string.
 */
object ComposeStringBuilder {
    @JvmStatic
    fun append(builder: StringBuilder, value: String?, end: String): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }
}
