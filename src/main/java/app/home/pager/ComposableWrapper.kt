/*
 * Calls EmptyText again with the stored index and extra value, setting bit 1 of the saved changed
 * flags and passing them through updateChangedFlags. The incoming int is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class ComposableWrapper(
    private val index: Int,
    private val changedBits: Int,
    private val extra: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composerImpl: Composer, i: Int) {
        val changed = updateChangedFlags(changedBits or 1)
        EmptyText(index, composerImpl, changed, extra)
    }
}
