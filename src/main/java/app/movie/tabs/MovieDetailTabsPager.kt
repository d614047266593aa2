/*
 * Shows one page of a movie's detail tabs: the class holds the tab list, recommendation
 * containers, the movie and click callbacks, and its pager-scoped composable picks the tab by page
 * index. Each page is a full-width column padded 24dp from the top, which scrolls vertically only
 * on wide screens. The trailer tab shows a trailer action that reports the movie to
 * onTrailerClick, the recommendations tab draws one asset row per container, and the episodes tab
 * and every other tab type draw an empty column.
 */
package app.movie.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import app.ui.assets.AssetRow
import app.systemui.Dimens
import app.movie.tabs.PlayTrailerAction
import com.google.accompanist.pager.PagerScope

class MovieDetailTabsPager(
    private val tabTypes: List<ContentDetailsTabType>,
    private val recommendations: List<Container>,
    private val movie: Movie,
    private val showTitles: Boolean,
    private val onItemClick: (Asset<*>) -> Unit,
    private val packageType: PackageType,
    private val onTrailerClick: (Movie) -> Unit
) {

    @Composable
    fun PagerScope.MovieDetailTabsPager(page: Int) {
        // The page must be a valid index into tabTypes, or the lookup throws
        // IndexOutOfBoundsException.
        val tab = tabTypes[page]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .then(
                    // Wide screens scroll the whole tab content
                    if (LocalConfiguration.current.screenWidthDp > 904) {
                        // The check is strict, so a width of exactly 904dp gets no scrolling and
                        // 905dp does.
                        Modifier.verticalScroll(rememberScrollState())
                    } else {
                        Modifier
                    }
                )
        ) {
            when (tab) {
                ContentDetailsTabType.TRAILER -> app.movie.tabs.PlayTrailerAction(movie) { onTrailerClick(movie) }
                ContentDetailsTabType.RECOMMENDATIONS -> {
                    // Rows appear in container order, and an empty recommendations list leaves the
                    // tab blank.
                    recommendations.forEach {
                        val spacing = Dimens.itemSpacing
                        val width = Dimens.itemWidth(it.template.itemType)
                        // Row height comes from the container template's item type, so containers
                        // with different item types get different row heights.
                        val height = Dimens.itemHeight(it.template.itemType)
                        // The grid is fixed at three columns, and the pager page index is passed
                        // through to the row.
                        AssetRow(
                            showTitles = showTitles,
                            items = it.items,
                            header = {},
                            columns = 3,
                            itemHeight = height,
                            onItemClick = onItemClick,
                            packageType = packageType,
                            page = page
                        )
                    }
                }
                ContentDetailsTabType.EPISODES -> {
                }
                else -> {
                }
            }
        }
    }
}
