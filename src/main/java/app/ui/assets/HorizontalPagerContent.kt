package app.ui.assets

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Pager page content that maps the page back to an item index first
 *
 * @param invoke content for an item index
 * @param infinite is infinite?
 * @param offset of first element
 * @param itemCount
 */
class HorizontalPagerContent(
    private val invoke: @Composable (Int) -> Unit,
    private val infinite: Boolean,
    private val offset: Int,
    private val itemCount: Int
) {
    @Composable
    operator fun invoke(pageCount: PagerScope, it: Int) {
        // This uses the same folding as PageIndexMapper, so the content and the indicator agree on
        // the index. An itemCount of 0 skips mod, which would otherwise throw.
        invoke.invoke(
            if (infinite) {
                val shifted = it - offset
                if (itemCount != 0) shifted.mod(itemCount) else shifted
            } else it
        )
    }
}
