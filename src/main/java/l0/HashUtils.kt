package l0

import util.HashCombiner

/**
 * Steps of the state classes' hashCode() (CategoryDataState): each adds the field's hash to the
 * running result and multiplies by the multiplier (31), as util.HashCombiner does (the boolean step is its);
 * combineObject also takes a null field (hash 0).
 */
object HashUtils {
    @JvmStatic
    fun combineObject(value: Any?, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun combineBoolean(value: Boolean, result: Int, multiplier: Int): Int = HashCombiner.hashBoolean(value, result, multiplier)
}
