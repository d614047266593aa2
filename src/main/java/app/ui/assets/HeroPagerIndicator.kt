package app.ui.assets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator

/**
 * Indicator for Horizontal pager scroller
 *
 * @param items
 * @param isInfinite
 */
class HeroPagerIndicator(
    private val items: List<Any>,
    private val isInfinite: Boolean
) {
    /**
     * @param boxScope the box the indicator is aligned in
     * @param pagerState
     * @param offset of first element
     */
    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        pagerState: PagerState,
        offset: Int
    ) {
        // pageCount is the real item count while the pager may hold Int.MAX_VALUE pages.
        // pageIndexMapping folds each page into 0 until items.size to choose the active dot.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = items.size,
            modifier = with(boxScope) {
                // The indicator is pinned to the bottom centre of the enclosing box, 20 dp above
                // its bottom edge.
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(0.dp, 0.dp, 0.dp, 20.dp)
            },
            pageIndexMapping = PageIndexMapper(
                offset,
                items,
                isInfinite
            )
        )
    }
}
