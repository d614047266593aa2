/*
 * Renders one asset card in a lazy list or a lazy grid from the scope object and an item index.
 * The constructor fixes the asset list, sizing, click handler and badge flag. scopeType decides
 * which scope type the untyped receiver is cast to, so it must match the scope the caller really
 * supplies.
 */
package app.ui.assets

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.ui.Modifier

class AssetCardItemContent(
    private val assets: List<Asset>,
    private val cardWidth: Float,
    private val onAssetClick: ((Asset) -> Unit)?,
    private val showBadge: Boolean,
    private val userSubscriptionType: PackageType,
    private val groupKey: Int,
    // 0 for list item scopes, any other value for grid item scopes
    private val scopeType: Int
) : Function2<Any, Int, Unit> {
    override fun invoke(carousel: Any, index: Int) {
        // List items fill the row height and grid items fill the cell width, and both keep the
        // cardWidth aspect ratio. For example, cardWidth 1.5 on a 120dp-tall row gives a card
        // 180dp wide.
        val itemModifier = if (scopeType == 0) {
            with(carousel as LazyItemScope) { Modifier.animateItem() }
                .aspectRatio(cardWidth)
                .fillMaxHeight()
        } else {
            with(carousel as LazyGridItemScope) { Modifier.animateItem() }
                .aspectRatio(cardWidth)
                .fillMaxWidth()
        }
        // index must be below assets.size, which AssetCarouselContent guarantees by passing count
        // = assets.size.
        val asset = assets[index]
        // Ratios above 1.0 (wider than tall) pick the backdrop image and anything else picks the
        // poster. The corners are 8 percent rounded. The tag joins groupKey and index, for example
        // asset_card_3_0.
        AssetImageCard(
            modifier = itemModifier
                .clip(RoundedCornerShape(8)),
            asset = asset,
            imageType = if (cardWidth > 1.0f) Image.Type.Backdrop else Image.Type.Poster,
            onClick = onAssetClick,
            showDetails = showBadge,
            userSubscriptionType = userSubscriptionType,
            testTag = "asset_card_${groupKey}_$index"
        )
    }
}
