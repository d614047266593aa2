/*
 * Composable lambda emitting a0.s_2.a with a modifier made by d_2.o from h1.k_2.b and the captured
 * width and height.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class SpacerLambda(
    val width: Float,
    val height: Float,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Only when the low two bits equal 2 and D() is true does it call S() and return without
        // emitting.
        if ((changed and 3) == 2) {
            if ((composer as v0.o_2).D()) {
                composer.S()
                return Unit
            }
        }
        val modMod = androidx.compose.foundation.layout.d_2.o(h1.k_2.b, width, height)
        a0.s_2.a(modMod, composer, 0)
        return Unit
    }
}
