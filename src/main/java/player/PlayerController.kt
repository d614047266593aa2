package player

/**
 * The hash helper the state classes' hashCode folds their fields with (ContainersViewState).
 * Written from its callers; the other members the player's files name are not here.
 */
object PlayerController {
    /** util.HashCombiner's boolean step (adds [value]'s hash to [hash], multiplies by [multiplier]), under this caller's name. */
    @JvmStatic
    fun combineHash(value: Boolean, hash: Int, multiplier: Int): Int = util.HashCombiner.hashBoolean(value, hash, multiplier)
}
