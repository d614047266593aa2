/*
 * Renders CMS containers as Compose UI from browse view states. ContinueWatchingSection and
 * ContainerGrid each collect a StateFlow of BrowseViewState and pass its items, title and loading
 * flag on. ContinueWatchingSection goes through ContainerRow, which picks a subscription list, a
 * horizontal row or a grid from the container's template, while ContainerGrid calls AssetGrid
 * directly. Click callbacks pass the tapped Asset back up to the caller. LiveIcon is a small
 * standalone badge image.
 */
package app.home.cms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.systemui.Dimens
import app.ui.assets.AssetRow
import app.ui.assets.AssetGridContent
import app.ui.assets.SubscriptionList
import app.ui.assets.AssetGrid
import app.browse.BrowseViewState
import app1001.common.domain.model.cms.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.roundToInt
import tv.app1001.android.R

@Composable
fun ContinueWatchingSection(
    viewStateFlow: StateFlow<BrowseViewState>,
    columnCount: Int,
    onClick: (Asset) -> Unit,
    onItemPlay: (Asset) -> Unit,
    onSeeAll: (Container) -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType,
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state;
    // each new state recomposes this section.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    // An empty continue-watching row that is not loading is not shown at all
    if (viewState.row.itemType !is Container.ItemType.ContinueWatching || viewState.items.isNotEmpty() || viewState.isLoading) {
        // The spacer sits inside the animated block, so hiding the row also removes its trailing
        // gap.
        AnimatedVisibility(visible = !viewState.isHidden) {
            // The header is shown only while loading, the column count goes in as the index, and
            // paging is a no-op, so this row never asks for more items.
            ContainerRow(
                items = viewState.items,
                index = columnCount,
                showHeader = viewState.isLoading,
                headerContent = {
                    Text(
                        text = viewState.container.title,
                        modifier = Modifier.clickable { onSeeAll(viewState.container) },
                    )
                },
                configurations = ContainerConfigurations(viewState.container.template),
                onClick = { asset ->
                    if (viewState.row.itemType is Container.ItemType.ContinueWatching) {
                        onItemPlay(asset)
                    } else {
                        onClick(asset)
                    }
                },
                loadNextPage = { },
                onSubscribeClick = onSubscribeClick,
                userSubscriptionType = userSubscriptionType,
            )
            Spacer(
                modifier = Modifier
                    .height(Dimens.sectionSpacing)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
fun ContainerRow(
    items: List<Asset>,
    index: Int,
    showHeader: Boolean = false,
    headerContent: @Composable () -> Unit,
    configurations: ContainerConfigurations,
    onClick: (Asset) -> Unit,
    loadNextPage: () -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType,
) {
    // Any template other than Hero, Carousel or Grid draws nothing.
    when (configurations.template) {
        is Container.Template.Hero -> {
            SubscriptionList(
                items = items,
                showHeader = showHeader,
                onClick = { onClick(it) },
                onSubscribeClick = onSubscribeClick,
                userSubscriptionType = userSubscriptionType,
            )
        }

        is Container.Template.Carousel -> {
            // With no items and no loading header, the ratio drops to 0.1 and the item height to 0
            // dp, so the empty row takes almost no space.
            val aspectRatio =
                if (items.isNotEmpty() || showHeader) {
                    configurations.aspectRatio()
                } else {
                    0.1f
                }
            AssetRow(
                headerContent,
                items,
                showHeader,
                aspectRatio,
                itemHeight = if (items.isNotEmpty() || showHeader) {
                    // Portrait and movie-recommendation cards take the card height; the other
                    // fixed types take the card width.
                    when (configurations.template.itemType) {
                        is Container.ItemType.Portrait -> Dimens.cardHeight()
                        is Container.ItemType.Wide -> Dimens.cardWidth()
                        is Container.ItemType.Category -> Dimens.cardWidth()
                        Container.ItemType.ShowRecommendations -> Dimens.cardWidth()
                        Container.ItemType.MovieRecommendations -> Dimens.cardHeight()
                        is Container.ItemType.ContinueWatching -> {
                            // Wider cards only on large (1240..1439 dp) screens
                            if (LocalConfiguration.current.screenWidthDp in 1240 until 1440) {
                                // The range excludes 1440, so a 1440 dp screen gets 123 dp.
                                246.dp
                            } else {
                                123.dp
                            }
                        }

                    }
                } else {
                    0.dp
                },
                onClick = { onClick(it) },
                loadNextPage = loadNextPage,
                isContinueWatching = configurations.template.itemType is Container.ItemType.ContinueWatching,
                userSubscriptionType = userSubscriptionType,
                index = index,
            )
        }

        is Container.Template.Grid -> {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // maxWidth.value is the width in dp as a Float, used directly in the column
                // division below.
                val maxWidth = maxWidth.value
                AssetGridContent(
                    showHeader,
                    items,
                    headerContent,
                    (maxWidth / if (configurations.template.itemType is Container.ItemType.Wide || configurations.template.itemType is Container.ItemType.ContinueWatching) 182 else 112).roundToInt(),
                    configurations.aspectRatio(),
                    onClick,
                    userSubscriptionType = userSubscriptionType,
                    index = index,
                )
            }
        }

        else -> {}
    }
}

@Composable
fun ContainerGrid(
    paddingValues: PaddingValues,
    viewStateFlow: StateFlow<BrowseViewState>,
    onNextPage: (Container, Int) -> Unit,
    onClick: (Asset) -> Unit,
    userSubscriptionType: PackageType,
) {
    val viewState by viewStateFlow.collectAsStateWithLifecycle()

    // Since && binds tighter than ||, this reads as (not hidden and has items) or loading, so a
    // loading state shows the grid regardless of isHidden.
    if (!viewState.isHidden && viewState.items.isNotEmpty() || viewState.isLoading) {
        AssetGrid(
            title = viewState.container.title,
            showHeader = viewState.isLoading,
            loadNextPage = { onNextPage(viewState.container, viewState.items.size) },
            items = viewState.items,
            onClick = { asset -> onClick(asset) },
            userSubscriptionType = userSubscriptionType,
            grid = viewState.container.template as Container.Template.Grid,
            paddingValues = paddingValues,
            index = 0,
        )
    }
}

@Composable
fun LiveIcon() {
    // The icon has a fixed 36 by 26 dp size on a translucent white rounded background. Its null
    // content description means accessibility services treat it as decoration.
    Image(
        painter = painterResource(id = R.drawable.live_icon),
        contentDescription = null,
        modifier = Modifier
            .width(36.dp)
            .height(26.dp)
            .background(color = Color(0x33FFFFFF), shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 5.dp, vertical = 5.dp),
    )
}
