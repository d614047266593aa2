/*
 * Scrolls the pager to the first tab, in order, whose item list is not empty, falling back to page
 * 0; nothing happens while isPaused is true.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.browse.TabState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun PagerState.ScrollToSelectedTab(
    firstTab: TabState,
    secondTab: TabState,
    thirdTab: TabState,
    isPaused: MutableState<Boolean>
) {
    if (!isPaused.value) {
        // For example, an empty first tab and non-empty second and third tabs give index 1.
        val index = when {
            firstTab.items.isNotEmpty() -> 0
            secondTab.items.isNotEmpty() -> 1
            thirdTab.items.isNotEmpty() -> 2
            else -> 0
        }
        scrollToPage(index)
    }
}
