package util

/**
 * Endings shared by the value classes' toString(): append the last field and the closing text to
 * the builder and return the finished string.
 */
object ToStringHelper {
    @JvmStatic
    fun finish(sb: StringBuilder, value: Long, end: String): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendValueAndClose(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendBooleanAndClose(sb: StringBuilder, value: Boolean, end: String): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()
}
