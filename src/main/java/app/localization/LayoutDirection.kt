package app.localization

/** Text direction of the player's localized strings. */
enum class LayoutDirection { LTR, RTL }
