/*
 * Suspends until the pager finishes animating back to page 0.
 */
package app.movie.tabs

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun ScrollToStartEffect(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
