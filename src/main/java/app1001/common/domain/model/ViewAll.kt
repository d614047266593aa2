package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The "see all" tile at the end of a row: opens the grid of the row's query (action) under the
 * row's title.
 */
@Serializable
@Parcelize
data class ViewAll(
    override val id: String = "",
    override val title: String = "",
    val action: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val isFamilySafe: Boolean = true,
    override val externalUrl: String? = null,
) : Asset
