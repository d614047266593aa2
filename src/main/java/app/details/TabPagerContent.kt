/*
 * Renders one page of a details-screen pager, choosing what to show from the tab type at the given
 * page index. The episodes tab pairs a season picker with that season's episode list, and the
 * recommendations tab can show a lead item before one asset row per container. The trailer tab
 * shows trailer controls. Season choice and clicks go back out through callbacks, so the caller
 * owns the selected season and navigation, and any other tab type leaves the column empty.
 */
package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.assets.AssetCardLayouts
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.updateEpisodesShowTitle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.TabPagerContent(
    page: Int,
    tabTypes: List<ContentDetailsTabType>,
    season: Season,
    show: Show,
    onSeasonSelected: (Season) -> Unit,
    isExpanded: Boolean,
    onEpisodeClick: (Episode) -> Unit,
    packageType: PackageType,
    hasImage: Boolean,
    onShowClick: () -> Unit,
    containers: List<Container>,
    onItemClick: (Any) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                // Wide screens scroll the page content on their own
                if (LocalConfiguration.current.screenWidthDp > 904) {
                    Modifier.verticalScroll(rememberScrollState())
                } else {
                    // The check is strict, so a screen exactly 904 dp wide lands here and gets no
                    // scroll state of its own.
                    Modifier.wrapContentHeight()
                }
            )
    ) {
        // page must be a valid index into tabTypes; an out-of-range page throws
        // IndexOutOfBoundsException.
        when (tabTypes[page]) {
            ContentDetailsTabType.EPISODES -> {
                SeasonSelector(
                    selectedSeason = season,
                    seasons = show.seasons,
                    onSeasonSelected = onSeasonSelected,
                )
                // Episodes come from the season passed in, not from show.seasons, so the list
                // follows whatever season the caller currently holds, with the show title applied
                // first.
                EpisodeListComposables.EpisodeList(
                    items = season.episodes.updateEpisodesShowTitle(show.title),
                    isExpanded = isExpanded,
                    onClick = onEpisodeClick,
                    premiumContentType = show.premiumContentType,
                    packageType = packageType,
                )
            }

            ContentDetailsTabType.RECOMMENDATIONS -> {
                if (hasImage) {
                    // The first image is preferred as the item; with an empty image list the show
                    // itself is passed instead.
                    ShowDetailsContent(
                        item = show.images.firstOrNull() ?: show, description = show.description,
                        onClick = onShowClick,
                        show = show,
                    )
                }

                // Each container's item type is checked and then turned into an aspect ratio, so
                // rows of different types can have different card shapes.
                containers.forEachIndexed { index, container ->
                    val itemType = container.template.itemType
                    checkItemType(itemType)
                    val aspectRatio = itemType.itemAspectRatio()
                    // Every row gets the same RecommendationsHeader and the literal 3, while
                    // rowIndex gives the row its position in containers.
                    AssetCardLayouts.AssetRow(
                        isExpanded,
                        container.items,
                        { RecommendationsHeader(show = show) },
                        3,
                        aspectRatio,
                        onItemClick,
                        packageType = packageType,
                        rowIndex = index,
                    )
                }
            }

            ContentDetailsTabType.TRAILER -> {
                // Trailer clicks reuse onShowClick, the same callback as the recommendations lead
                // item.
                TrailerControls(show = show, onClick = onShowClick)
            }

            else -> Unit
        }
    }
}
