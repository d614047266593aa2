/*
 * Shows a shimmering placeholder while loading, or else a horizontal pager of hero items with a
 * dot indicator. PagerWithIndicator passes its start page as the offset to both the page content
 * and the indicator, so page and dot map to the same item index.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun SubscriptionList(
    items: List<Any>,
    showEmptyState: Boolean,
    showSubscribeButton: Boolean = true,
    onClick: (Any) -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType
) {
    val pagerHeight = Dimens.cardHeight
    val padding = 0.dp
    val spacing = heroPagerHeight()
    // The loading state wins over the items, and with no items and no loading nothing is drawn.
    if (showEmptyState) {
        Box(
            modifier = Modifier
                .height(spacing)
                .fillMaxSize()
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer()
                )
        )
    } else if (items.isNotEmpty()) {
        // Looping follows showSubscribeButton. The spacing value becomes the pager height and
        // pagerHeight becomes the side padding.
        PagerWithIndicator(
            size = items.size,
            infiniteScroll = showSubscribeButton,
            paddingStart = spacing,
            paddingTop = pagerHeight,
            paddingEnd = padding,
            indicator = { pagerState, offset ->
                HeroPagerIndicator(items, showSubscribeButton).invoke(this, pagerState, offset)
            }
        ) { page ->
            HeroPagerItem(items, page, onClick, onSubscribeClick, userSubscriptionType)
        }
    }
}

@Composable
fun PagerWithIndicator(
    size: Int,
    infiniteScroll: Boolean,
    paddingStart: Dp,
    paddingTop: Dp,
    paddingEnd: Dp,
    indicator: @Composable BoxScope.(PagerState, Int) -> Unit,
    content: @Composable (Int) -> Unit
) {
    // An infinite pager gets Int.MAX_VALUE pages, and page initialPage maps to item 0. With 3
    // items, initialPage minus 1 gives -1 mod 3 = 2, the last item.
    val pageCount = if (infiniteScroll) Int.MAX_VALUE else size
    // An infinite pager starts in the middle so it can be scrolled both ways
    val initialPage = if (infiniteScroll) Int.MAX_VALUE / 2 else 0
    val pagerState = rememberPagerState(initialPage = initialPage) { pageCount }
    Box(
        modifier = Modifier
            .height(paddingStart)
            .fillMaxWidth()
    ) {
        // paddingTop is the horizontal content padding and paddingEnd is the gap between pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize(),
            contentPadding = PaddingValues(horizontal = paddingTop),
            pageSpacing = paddingEnd
        ) { page ->
            HorizontalPagerContent(content, infiniteScroll, initialPage, size).invoke(this, page)
        }
        // Called after the pager so the indicator draws on top of it.
        indicator(pagerState, initialPage)
    }
}
