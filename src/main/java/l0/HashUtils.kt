package l0

/**
 * Steps of the state classes' hashCode() (CategoryDataState): each adds the field's hash to the
 * running result and multiplies by the multiplier (31), as util.HashCombiner does.
 */
object HashUtils {
    @JvmStatic
    fun combineObject(value: Any?, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun combineBoolean(value: Boolean, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
