/*
 * Stores every AssetGrid argument and replays that call whenever it is invoked as a composable
 * lambda. The composer and changed flags are never forwarded.
 */
package app.ui.assets

import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

class AssetListWrapper(
    val showBadge: Boolean,
    val items: List<Asset>,
    val content: Function2<Composer?, Int, Unit>,
    val columns: Int,
    val spacing: Dp,
    val onAssetClick: ((Asset) -> Unit)?,
    val isCompact: Boolean,
    val userSubscriptionType: PackageType,
    val groupKey: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The argument order differs from AssetCarouselWrapper's: showBadge comes first and
        // content third, matching the constructor.
        AssetGrid(
            showBadge,
            items,
            content,
            columns,
            spacing,
            onAssetClick,
            isCompact,
            userSubscriptionType,
            groupKey
        )
    }
}
