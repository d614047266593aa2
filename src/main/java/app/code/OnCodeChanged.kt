package app.code

/** The text of a code field changed to [code]. */
data class OnCodeChanged(val code: String)
