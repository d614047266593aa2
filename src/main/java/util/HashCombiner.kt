package util

/**
 * Steps of the value classes' hashCode(): each adds the field's hash to the running result and
 * multiplies by the multiplier (31), i.e. (result + field.hashCode()) * multiplier.
 */
object HashCombiner {
    @JvmStatic
    fun hashBoolean(value: Boolean, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun hashString(value: String, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun combine(value: String, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun hashList(value: List<*>, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun combineInt(value: Int, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun mixBoolean(value: Boolean, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    @JvmStatic
    fun mixObject(value: Any, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
