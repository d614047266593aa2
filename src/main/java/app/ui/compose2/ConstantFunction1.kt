/*
 * A one-argument function that returns a value fixed at construction. Whatever kind is stored,
 * invoke first casts its argument to Number and converts it to Int, discards that result, and then
 * returns constantValue, so a non-numeric or null argument throws.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

internal class ConstantFunction1 : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    public final val kind: Int
    @JvmField
    public final val constantValue: Any?

    public constructor(constant: Any?, unusedConstant: Int) : super(1) {
        // kind only picks a when branch, and all four branches behave identically.
        this.kind = unusedConstant
        this.constantValue = constant
    }

    // Every kind ignores the index and returns the stored value
    public override fun invoke(index: Any?): Any? {
        return when (this.kind) {
            0 -> {
                (index as Number).toInt()
                this.constantValue
            }

            1 -> {
                (index as Number).toInt()
                this.constantValue
            }

            2 -> {
                (index as Number).toInt()
                this.constantValue
            }

            else -> {
                (index as Number).toInt()
                this.constantValue
            }
        }
    }
}
