/*
 * Passes header and body to d8_2.d with flags 0, except when the flags mask to 0x10 under 0x11 and
 * D() returns true, in which case only S() runs.
 */
package app.ui.screens

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class TwoSlotContent(
    header: d1.b_2,
    @JvmField val body: Function2<*, *, *>
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    @JvmField val header: Function2<*, *, *> = header

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        if ((i and 0x11) == 0x10 && (composer as v0.o_2).D()) {
            (composer as v0.o_2).S()
        } else {
            d8_2.d(header, body, composer, 0)
        }
    }
}
