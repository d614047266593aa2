package j7

import app1001.common.domain.model.Asset

/**
 * One page of assets as the content repository returns it: the items, whether more pages follow,
 * and the page and offset the items start at.
 */
data class PagedResult(
    @JvmField val items: List<Asset> = emptyList(),
    @JvmField val hasMore: Boolean = false,
    @JvmField val page: Int = 0,
    @JvmField val offset: Int = 0,
)
