/*
 * Captures every argument of AssetCarousel in fields and replays the call unchanged whenever it is
 * invoked as a composable lambda taking a Composer and change flags.
 */
package app.ui.assets

import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

class AssetCarouselWrapper(
    val content: Function2<Composer?, Int, Unit>,
    val items: List<Asset>,
    val isSticky: Boolean,
    val spacing: Dp,
    val state: LazyListState,
    val contentPadding: PaddingValues,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val itemCount: Int,
    val onAssetClick: ((Asset) -> Unit)?,
    val onSubscribeClick: () -> Unit,
    val showBadge: Boolean,
    val userSubscriptionType: PackageType,
    val groupKey: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * composer and changed are not forwarded. Fields go out in constructor order, and spacing,
     * horizontalPadding and verticalPadding are all Dp, so reordering them in one place only would
     * silently swap values.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        AssetCarousel(
            content,
            items,
            isSticky,
            spacing,
            state,
            contentPadding,
            horizontalPadding,
            verticalPadding,
            itemCount,
            onAssetClick,
            onSubscribeClick,
            showBadge,
            userSubscriptionType,
            groupKey
        )
    }
}
