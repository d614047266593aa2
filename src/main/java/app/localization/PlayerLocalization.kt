package app.localization

/** The player screen's layout direction and localized strings (key -> text). */
data class PlayerLocalization(val layoutDirection: LayoutDirection, val strings: Map<String, String>) {
    /** The text of [key], or [key] itself when there is none. */
    fun string(key: String): String = strings[key] ?: key
}
