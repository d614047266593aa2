/*
 * Suspends until the accompanist pager finishes animating to the given page index.
 */
package app.channel.pager

import com.google.accompanist.pager.PagerState

suspend fun ScrollToPageSuspend2(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
