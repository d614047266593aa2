/*
 * Coroutine body that acts only while the visibility flag is false. It then snaps the pager,
 * without animation, to its current page, or to page 0 when the item list is empty.
 */
package app.home.pager

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToCurrentPage(
    private val items: List<*>,
    private val pagerState: PagerState,
    private val visibleState: androidx.compose.runtime.MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(visibleState.value as Boolean)) {
            val page = if (items.isNotEmpty()) pagerState.currentPage else 0
            pagerState.scrollToPage(page)
        }
    }
}
