/*
 * Coroutine body that animates the pager to one fixed page and ignores the scope it is launched
 * with.
 */
package app.home.pager

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class AnimatePageScroll(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
