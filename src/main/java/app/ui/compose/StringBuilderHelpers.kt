package app.ui.compose

/**
 * The tail shared by the data classes' toString: appends the last field's value and the closing
 * text, then returns the whole string.
 */
object StringBuilderHelpers {
    @JvmStatic
    fun appendLongAndBuild(sb: StringBuilder, value: Long, suffix: String): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendBooleanAndBuild(sb: StringBuilder, value: Boolean, suffix: String): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }
}
