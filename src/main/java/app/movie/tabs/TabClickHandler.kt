/*
 * Turns a tab click into a launched coroutine, and the content type picks the scroll routine. The
 * launch returns at once, so callers in click handlers never suspend.
 */
package app.movie.tabs

import app.details.PagerScrollToPageJob
import app.details.PagerScrollToPageTask
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
fun TabClickHandler(type: ContentType, coroutineScope: CoroutineScope, pagerState: PagerState, index: Int) {
    when (type) {
        ContentType.MOVIE -> coroutineScope.launch { ScrollToPageEffect(pagerState, index) }
        // The else branch covers any other ContentType value and uses PagerScrollToPageTask.
        ContentType.SERIES -> coroutineScope.launch { PagerScrollToPageJob(pagerState, index) }
        else -> coroutineScope.launch { PagerScrollToPageTask(pagerState, index) }
    }
}
