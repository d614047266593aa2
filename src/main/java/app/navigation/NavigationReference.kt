/*
 * Handles a tapped item as a one-argument function. Variant 1 treats the item as a CMS container
 * and opens a content list for it, and any other variant treats it as an asset and opens its
 * detail page. The list's title, query, type and layout come from the container's item type, and
 * every list is pushed with the flag true.
 */
package app.navigation

import app.nav.destinations.AssetNavigator
import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import contentlist.ContentListFactory
import tv.app1001.android.R

/**
 * The argument is typed Any, so callers must pass a Container for variant 1 and an Asset
 * otherwise. A mismatch fails the cast with ClassCastException.
 */
class NavigationReference(viewModel: AssetNavigator, val variant: Int) : Function1<Any, Unit> {

    private val viewModel: AssetNavigator

    init {
        this.viewModel = viewModel
    }

    fun openDetail(content: Asset) {
        viewModel.navigateToDetail(content)
    }

    override fun invoke(p1: Any) {
        when (variant) {
            1 -> {
                val container = p1 as Container
                val itemType = container.template.itemType
                // Continue-watching containers ignore the container's query and use the fixed
                // query "Continue Watching".
                if (itemType == Container.ItemType.ContinueWatching) {
                    viewModel.push(
                        ContentListFactory.create(
                            container.title,
                            "Continue Watching",
                            ContainerType.CONTINUE_WATCHING,
                            ContainerLayout.CONTINUE_WATCHING,
                            container.isLiveContent
                        ),
                        true
                    )
                } else if (itemType == Container.ItemType.MovieRecommendations || itemType == Container.ItemType.ShowRecommendations) {
                    // Recommendation rows replace the container title with the localized
                    // moreLikeThis string but keep the container's query.
                    val moreLikeThis = viewModel.resources.getString(R.string.moreLikeThis)
                    viewModel.push(
                        ContentListFactory.create(
                            moreLikeThis,
                            container.query,
                            ContainerType.RECOMMENDATIONS,
                            ContainerLayout.RECOMMENDATIONS,
                            container.isLiveContent
                        ),
                        true
                    )
                } else {
                    // All remaining item types open a category list. Portrait, Wide and Category
                    // map to their own layouts, and any other type falls back to WIDE.
                    viewModel.push(
                        ContentListFactory.create(
                            container.title,
                            container.query,
                            ContainerType.CATEGORY,
                            when (container.template.itemType) {
                                is Container.ItemType.Portrait -> ContainerLayout.PORTRAIT
                                is Container.ItemType.Wide -> ContainerLayout.WIDE
                                is Container.ItemType.Category -> ContainerLayout.CATEGORY
                                else -> ContainerLayout.WIDE
                            },
                            container.isLiveContent
                        ),
                        true
                    )
                }
            }
            else -> openDetail(p1 as Asset)
        }
    }
}
