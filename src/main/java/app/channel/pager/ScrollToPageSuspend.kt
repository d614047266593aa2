/*
 * Wraps an animated pager scroll to a fixed page as a suspend block, so it can be passed straight
 * to launch.
 */
package app.channel.pager

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageSuspend(
  val pagerState: PagerState,
  val page: Int,
): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    pagerState.animateScrollToPage(page)
  }
}
