package holder

/**
 * Marks a holder of the user's app preferences (ModelHolder).
 */
interface Holder
