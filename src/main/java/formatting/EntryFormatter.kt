package formatting

/** Turns entry names into the text shown for them. */
object EntryFormatter {
    /** A constant-style name such as "SPORT_PACKAGE" reads "Sport package"; other names are trimmed. */
    fun displayName(name: String): String =
        name.trim().replace('_', ' ').lowercase().replaceFirstChar { it.titlecase() }
}
