/*
 * Click handler for the hero banner's subscribe button. When the user cannot play the asset, it
 * calls onSubscribeClick and then records a SubscribeClickEvent and a subscribe_clicked report
 * through the analytics hub. Otherwise it opens the asset through onAssetClick, or does nothing
 * when that is null.
 */
package app.ui.assets

import app1001.common.domain.model.Asset
import app.analytics2.AnalyticsHub
import app.cms.state.SubscribeClickEvent
import di.AppContainer

class SubscribeClickAction(
    private val canPlay: Boolean,
    private val onSubscribeClick: () -> Unit,
    private val onAssetClick: ((Asset) -> Unit)?,
    private val asset: Asset
) : Function0<Unit> {
    override fun invoke() {
        if (!canPlay) {
            // The navigation callback runs before either analytics call.
            onSubscribeClick()
            (AppContainer.analytics() as AnalyticsHub).track(SubscribeClickEvent(asset, 5))
            (AppContainer.analytics() as AnalyticsHub).report("subscribe_clicked")
        } else {
            onAssetClick?.let {
                it(asset)
            }
        }
    }
}
