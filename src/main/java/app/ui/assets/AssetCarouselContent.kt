/*
 * Fills a carousel scope with either five shimmering placeholder cards or one card per asset.
 * While isPlaceholder is true the asset list is ignored. Otherwise the items are delegated to
 * AssetCardItemContent in list mode, and both paths share cardWidth, so placeholders and real
 * cards have the same shape.
 */
package app.ui.assets

import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType
import mobile.ui.modular.base.PagingPlaceholderKey

class AssetCarouselContent(
    private val isPlaceholder: Boolean,
    private val assets: List<Asset>,
    private val cardWidth: Float,
    private val onAssetClick: ((Asset) -> Unit)?,
    private val showBadge: Boolean,
    private val userSubscriptionType: PackageType,
    private val groupKey: Int
) : Function1<CarouselScope, Unit> {
    override fun invoke(carousel: CarouselScope) {
        if (isPlaceholder) {
            // Keys come from PagingPlaceholderKey with indices 0 to 4, one distinct key per
            // placeholder.
            repeat(times = 5) { index ->
                carousel.item(
                    key = PagingPlaceholderKey(index),
                    content = PlaceholderItemContent(cardWidth)
                )
            }
        } else {
            // The trailing 0 selects the list-scope branch in AssetCardItemContent.
            carousel.items(
                count = assets.size,
                contentType = AssetContentType(assets, 13),
                itemContent = AssetCardItemContent(
                    assets,
                    cardWidth,
                    onAssetClick,
                    showBadge,
                    userSubscriptionType,
                    groupKey,
                    0
                )
            )
        }
    }
}
