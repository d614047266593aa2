package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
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
    // Stored under another name: "type" is the JSON class discriminator of the stored Asset.
    @SerialName("categoryType") val type: Type = Type.MOVIE,
    override val externalUrl: String? = null,
) : Asset {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        id: String?,
        title: String?,
        description: String?,
        images: List<Image>?,
        isFavorite: Boolean,
        cuePoints: List<CuePoint>?,
        premiumContentType: PremiumContentType?,
        isFamilySafe: Boolean,
        type: Type?,
        externalUrl: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else description!!,
        if (mask and 8 != 0) emptyList() else images!!,
        if (mask and 16 != 0) false else isFavorite,
        if (mask and 32 != 0) emptyList() else cuePoints!!,
        if (mask and 64 != 0) PremiumContentType.free() else premiumContentType!!,
        if (mask and 128 != 0) true else isFamilySafe,
        if (mask and 256 != 0) Type.MOVIE else type!!,
        if (mask and 512 != 0) null else externalUrl,
    )

    enum class Type {
        MOVIE,
        SHOW,
    }
}
