package app.toggle

/** A switch was turned on ([checked] true) or off. */
data class OnToggle(val checked: Boolean)
