/*
 * Suspends until the pager finishes animating to the given page.
 */
package app.movie.tabs

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
