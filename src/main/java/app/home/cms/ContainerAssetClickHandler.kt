/*
 * Routes a tapped asset to the movie callback or the other callback, then records the click
 * through trackAssetClick and AnalyticsHub. The state is read at click time, so the container that
 * is current at that moment decides the route.
 */
package app.home.cms

import androidx.compose.runtime.State
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app.analytics2.AnalyticsHub

class ContainerAssetClickHandler(
    private val onMovieClick : (Asset) -> Unit,
    private val onOtherClick : (Asset) -> Unit,
    private val state: State<AccountViewState>
) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        // For live content the asset's own type decides: a Movie goes to onMovieClick and anything
        // else goes to onOtherClick. Otherwise the template's item type decides, and only
        // ContinueWatching goes to onMovieClick.
        if (state.value.container.isLiveContent()) {
            when (asset) {
                is Movie -> onMovieClick(asset)
                else -> onOtherClick(asset)
            }
        } else
            when (state.value.container.template.itemType) {
                is Container.ItemType.ContinueWatching -> onMovieClick(asset)
                else -> onOtherClick(asset)
            }

        trackAssetClick(state.value.container.title, asset)

        AnalyticsHub.get().track { ClickEvent(asset, state.value.container) }
    }
}
