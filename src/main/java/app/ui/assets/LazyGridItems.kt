package app.ui.assets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType

/**
 * Content of a lazy vertical grid of assets that starts with a header item.
 *
 * @param showEmptyState Whether to show placeholder items while [items] is empty.
 * @param items The assets to show.
 * @param header Content of the first grid item.
 * @param modifier Modifier for each asset card.
 * @param aspectRatio Above 1 a backdrop image is shown, else a poster image.
 * @param onClick Action for item click.
 * @param isSubscribed Is user subscribed.
 * @param userSubscriptionType Current user subscription type.
 * @param columns Part of the key of each asset card.
 * @param showSubscribeButton Whether to show the subscribe button on each card.
 * @param onSubscribeClick Action for subscribe button click, called with the card's asset.
 */
class LazyGridItems(
    private val showEmptyState: Boolean,
    private val items: List<Asset>,
    private val header: @Composable () -> Unit,
    private val modifier: Modifier,
    private val aspectRatio: Float,
    private val onClick: (Asset) -> Unit,
    private val isSubscribed: Boolean,
    private val userSubscriptionType: PackageType,
    private val columns: Int,
    private val showSubscribeButton: Boolean,
    private val onSubscribeClick: (Asset) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The header is always the first item, even in the empty state, so placeholders and cards
        // sit below it.
        lazyGridScope.item(key = null) {
            header()
        }
        if (showEmptyState && items.isEmpty()) {
            // Eighteen placeholders with the default span. Each gets the card modifier, so it
            // matches the size of a real card.
            lazyGridScope.items(
                18,
                span = null,
                itemContent = {
                    PlaceholderEmpty(modifier)
                }
            )
        } else {
            lazyGridScope.items(
                items.size
            ) { index ->
                val item = items[index]
                // The Box lets the subscribe button overlay the card at its bottom end. The same
                // modifier is applied to both the Box and the card.
                Box(modifier = modifier) {
                    // The key follows position and column count, not the asset. For example, index
                    // 5 with 3 columns gives "asset_card_3_5", so a change in column count yields
                    // new keys.
                    AssetImageCard(
                        modifier,
                        item,
                        if (aspectRatio > 1f) Image.Type.Backdrop else Image.Type.Poster,
                        onClick,
                        isSubscribed,
                        userSubscriptionType,
                        testTag = "asset_card_${columns}_$index"
                    )

                    // Clicking the button passes this card's asset, not the index.
                    if (showSubscribeButton) {
                        SubscribeButton(
                            onClick = { onSubscribeClick(item) },
                            modifier = Modifier.align(
                                Alignment.BottomEnd
                            )
                        )
                    }
                }
            }
        }
    }
}
