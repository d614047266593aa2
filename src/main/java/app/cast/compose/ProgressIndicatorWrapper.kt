/*
 * Holds the arguments of one Components.BorderedIconButton call and repeats it when invoked with a
 * Composer. changedBits gets bit 0 and goes through updateChangedFlags, while defaultBits is
 * passed unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import app.ui3.y_2
import androidx.compose.runtime.Composer

class ProgressIndicatorWrapper(
    val modifier: Modifier,
    val kind: Int,
    val strokeWidth: Float,
    val startColor: Long,
    val endColor: Long,
    val progress: Float,
    val colors: y_2,
    val onDismiss: () -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Fields are copied into locals and then passed in declaration order. The callee's
        // parameter order must match exactly, because swapped adjacent Long or Float arguments
        // would still type-check.
        val mod = this.modifier
        val knd = this.kind
        val sw = this.strokeWidth
        val sc = this.startColor
        val ec = this.endColor
        val prg = this.progress
        val acn = this.colors
        val dsm = this.onDismiss
        val iChg = updateChangedFlags(this.changedBits or 1)
        val bits = this.defaultBits
        Components.BorderedIconButton(mod, knd, sw, sc, ec, prg, acn, dsm, composer, iChg, bits)
    }
}
