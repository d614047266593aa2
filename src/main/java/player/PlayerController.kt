package player

/**
 * The hash helper the state classes' hashCode folds their fields with (ContainersViewState).
 * Written from its callers; the other members the player's files name are not here.
 */
object PlayerController {
    /** Adds [value]'s hash to [hash] and multiplies by [multiplier], as a data class's hashCode does per field. */
    @JvmStatic
    fun combineHash(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
