package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A genre or collection tile that opens a grid of movies or shows, as type says.
 */
@Serializable
@Parcelize
data class Category(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val isFamilySafe: Boolean = true,
    val type: Type = Type.MOVIE,
    override val externalUrl: String? = null,
) : Asset {
    enum class Type {
        MOVIE,
        SHOW,
    }
}
