/*
 * Watches the three tab states and, on each combined emission, calls ScrollToSelectedTab so the
 * pager can move to the first tab with items.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.browse.TabState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@OptIn(ExperimentalPagerApi::class)
internal suspend fun PagerState.CollectTabStates(
    firstTab: TabState,
    secondTab: TabState,
    thirdTab: TabState,
    isPaused: MutableState<Boolean>
) {
    // collect() suspends while the flows stay active, so this call occupies its coroutine until
    // that coroutine is cancelled.
    combine(
        snapshotFlow { firstTab },
        snapshotFlow { secondTab },
        snapshotFlow { thirdTab }
    ) { firstTabState, secondTabState, thirdTabState ->
        ScrollToSelectedTab(firstTabState, secondTabState, thirdTabState, isPaused)
    }.collect()
}
