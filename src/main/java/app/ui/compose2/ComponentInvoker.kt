/*
 * Captures every argument of one composable call so that it can be run again later with a new
 * Composer. invoke unpacks the composer, ignores the integer it is given, and forwards the stored
 * values together with change flags recomputed from the stored ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import spacing.ComponentColors
import spacing.HorizontalArrangement
import spacing.VerticalArrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * changed and changed1 hold the change-flag words from the first call, and defaultFlags is
 * forwarded as it is.
 */
class ComponentInvoker(
    val modifier: Modifier,
    val defaults: ComponentState,
    val colors: ComponentColors,
    val enabled: Boolean,
    val selected: Boolean,
    val interaction: InteractionSource,
    val active: Boolean,
    val elevation: Int,
    val shape: Shape,
    val arrangement: VerticalArrangement,
    val content: Alignment,
    val horizontalArrangement: HorizontalArrangement,
    val block: (Any?) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. p2 is unboxed, but its value is
     * not used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The lowest bit is set on the first flag word before updateChangedFlags. The second word
        // is converted without it. Example: changed 4 becomes 5.
        k_2.C(
            modifier,
            defaults,
            colors,
            enabled,
            selected,
            interaction,
            active,
            elevation,
            shape,
            arrangement,
            content,
            horizontalArrangement,
            block,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaultFlags
        )
        return Unit
    }
}
