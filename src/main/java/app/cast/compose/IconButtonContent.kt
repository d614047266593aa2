/*
 * Loads the painter for iconRes and passes it, with a size modifier and the tint, to z3_2.a. The
 * f1_2 argument is not read.
 */
package app.cast.compose

import app.ui.compose.f1_2
import androidx.compose.ui.Modifier
import app.ui.screens.z3_2
import androidx.compose.runtime.Composer

/** Button content showing only an icon of the given size and tint. */
class IconButtonContent(
    val size: Float,
    val iconRes: Int,
    val tint: Long,
) : Function3<f1_2, Composer, Int, Unit> {
    override fun invoke(rowScope: f1_2, composer: Composer, changed: Int) {
        // Same skip rule as the button content: bit 4 set, bits 0 and 6 clear, and the composer
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = ym.f_2.X1(iconRes, composer, 0)
            val iconModifier = androidx.compose.foundation.layout.d_2.n(Modifier, size)
            z3_2.a(painter, "icon", iconModifier, tint, composer, 56, 0)
        }
    }
}
