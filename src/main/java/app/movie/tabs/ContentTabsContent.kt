/*
 * Draws one tab for each recognized entry in tabs, and the content type decides which tab kinds
 * appear: MOVIE shows TRAILER and RECOMMENDATIONS, and SERIES shows EPISODES, RECOMMENDATIONS and
 * TRAILER. A tab counts as selected when the pager's current page equals the tab's position in
 * tabs, and this drives its rounded background here and its label color in TabLabelContent. A
 * click launches a coroutine on the given scope that moves the pager to that position, either
 * through TabClickHandler or by calling a scroll helper directly.
 */
package app.movie.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.details.PagerScrollToPageTask
import app1001.common.domain.model.ContentDetailsTabType
import theme.AppTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.shape.RoundedCornerShape

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ContentTabsContent(
    type: ContentType,
    tabs: List<ContentDetailsTabType>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
        // Only MOVIE and SERIES produce tabs; any other ContentType leaves this composable empty.
        if (type == ContentType.MOVIE) {
            // The index comes from indexOf, so a kind listed twice gives both copies the first
            // position: both are selected together and both scroll to the same page.
            tabs.forEach { tab ->
                val index = tabs.indexOf(tab)
                // Skipped kinds such as EPISODES still hold a position in tabs and so shift later
                // indices; for example, [EPISODES, TRAILER] gives TRAILER page 1.
                when (tab) {
                    ContentDetailsTabType.TRAILER -> {
                        // Selection is recomputed on each recomposition from currentPage; with
                        // currentPage 1 and index 1, this tab gets the primary fill.
                        val selected = pagerState.currentPage == index
                        // An unselected trailer tab has no fill, while an unselected
                        // recommendations tab keeps the secondary fill.
                        val backgroundColor = if (selected) AppTheme.colors.primary else Color.Transparent
                        // Passing MOVIE makes TabClickHandler use ScrollToPageEffect, which is an
                        // animated scroll.
                        Tab(
                            selected = selected,
                            onClick = { TabClickHandler(type = ContentType.MOVIE, coroutineScope = coroutineScope, pagerState = pagerState, index = index) },
                            modifier = Modifier
                                .padding(4.dp)
                                .height(56.dp)
                                .background(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
                            text = {
                                TabLabelContent(tabName = tab, pagerState = pagerState, index = index)
                            }
                        )
                    }
                    // A click on this tab scrolls to its own page through TabClickHandler.
                    ContentDetailsTabType.RECOMMENDATIONS -> {
                        val selected = pagerState.currentPage == index
                        // Here the unselected state is filled with secondary, so this tab stays
                        // visible as a chip even when it is not selected.
                        val backgroundColor = if (selected) AppTheme.colors.primary else AppTheme.colors.secondary
                        Tab(
                            selected = selected,
                            onClick = { TabClickHandler(type = ContentType.MOVIE, coroutineScope = coroutineScope, pagerState = pagerState, index = index) },
                            modifier = Modifier
                                .padding(4.dp)
                                .height(56.dp)
                                .background(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
                            text = {
                                TabLabelContent(tabName = tab, pagerState = pagerState, index = index)
                            }
                        )
                    }
                    else -> Unit
                }

            }
        } else if (type == ContentType.SERIES) {
            // The series branch repeats the same position rule, so the ordering and duplicate
            // caveats from the movie branch apply here too.
            tabs.forEach { tab ->
                val index = tabs.indexOf(tab)
                when (tab) {
                    // Passing SERIES sends the click to PagerScrollToPageJob through
                    // TabClickHandler.
                    ContentDetailsTabType.EPISODES -> {
                        val selected = pagerState.currentPage == index
                        val backgroundColor = if (selected) AppTheme.colors.primary else AppTheme.colors.secondary
                        Tab(
                            selected = selected,
                            onClick = { TabClickHandler(type = ContentType.SERIES, coroutineScope = coroutineScope, pagerState = pagerState, index = index) },
                            modifier = Modifier
                                .padding(4.dp)
                                .height(56.dp)
                                .background(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
                            text = {
                                TabLabelContent(tabName = tab, pagerState = pagerState, index = index)
                            }
                        )
                    }
                    ContentDetailsTabType.RECOMMENDATIONS -> {
                        val selected = pagerState.currentPage == index
                        val backgroundColor = if (selected) AppTheme.colors.primary else Color.Transparent
                        Tab(
                            selected = selected,
                            onClick = { coroutineScope.launch { PagerScrollToPageTask(pagerState, index) } },
                            modifier = Modifier
                                .padding(4.dp)
                                .height(56.dp)
                                .background(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
                            text = {
                                TabLabelContent(tabName = tab, pagerState = pagerState, index = index)
                            }
                        )
                    }
                    ContentDetailsTabType.TRAILER -> {
                        val selected = pagerState.currentPage == index
                        val backgroundColor = if (selected) AppTheme.colors.primary else Color.Transparent
                        Tab(
                            selected = selected,
                            onClick = { coroutineScope.launch { ScrollToPageEffect(pagerState, tabs.indexOf(tab)) } },
                            modifier = Modifier
                                .padding(4.dp)
                                .height(56.dp)
                                .background(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
                            text = {
                                TabLabelContent(tabName = tab, pagerState = pagerState, index = index)
                            }
                        )
                    }
                    else -> {

                    }
                }
            }
        }
}
