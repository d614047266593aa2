/*
 * A no-argument factory that builds a new object on each call from two stored ints. Kind 0 yields
 * an IspDialogStateKt and any other kind yields a GridState, both built from (argumentCount,
 * customArgument).
 */
package app.ui.compose2

import app.ui.grid.GridState
import kotlin.jvm.internal.Lambda

internal class ObjectFactory : Lambda<Any>, Function0<Any> {
    @JvmField
    public final val kind: Int
    @JvmField
    public final val argumentCount: Int
    @JvmField
    public final val customArgument: Int

    /**
     * The third parameter becomes kind, and the first two are passed on in order.
     */
    public constructor(buttonLabel: Int, onClick: Int, drawable: Int) : super(0) {
        this.kind = drawable
        this.argumentCount = buttonLabel
        this.customArgument = onClick
    }

    public override fun invoke(): Any {
        return when (this.kind) {
            0 -> IspDialogStateKt(this.argumentCount, this.customArgument)
            else -> GridState(this.argumentCount, this.customArgument)
        }
    }
}
