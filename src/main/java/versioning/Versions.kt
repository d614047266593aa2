package versioning

/**
 * A dotted version such as "3.12.1", compared part by part as numbers ("3.12" > "3.9"); a missing
 * part counts as 0. A part that is not a number throws NumberFormatException.
 */
class Version(private val parts: List<Int>) : Comparable<Version> {
    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val c = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}

fun parseVersion(version: String): Version =
    Version(version.trim().substringBefore('-').split('.').map { it.toInt() })
