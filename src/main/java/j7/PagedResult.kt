package j7

import app1001.common.domain.model.Asset

/**
 * One page of assets as the content repository returns it: the items, whether more pages follow,
 * the page, and the offset the next page starts at (AssetCarouselFlow's nextOffset; the grids'
 * CategoryDataState.offset, which their next-page action sends back).
 */
data class PagedResult(
    @JvmField val items: List<Asset> = emptyList(),
    @JvmField val hasMore: Boolean = false,
    @JvmField val page: Int = 0,
    @JvmField val offset: Int = 0,
) {
    /** [hasMore] under the name the grids' collectors read (CategoryFlowCollector, AssetsCollector). */
    @JvmField val hasMorePage: Boolean = hasMore
}
