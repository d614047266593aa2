/*
 * Keeps every argument of one Widgets.ColoredBox call, content slot included, and reissues that
 * call for any Composer it is given. changedFlags gets bit 0 set, and defaultFlags passes through
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import ag.Widgets
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class BoxedContentWrapper(
    val modifier: Modifier,
    val backgroundColor: Long,
    val contentPadding: Long,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Widgets.ColoredBox(
            modifier, backgroundColor, contentPadding, content, composer,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
