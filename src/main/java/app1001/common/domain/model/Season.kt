package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * episodeCount is kept apart from episodes, so it need not equal episodes.size. Every field but id
 * has a default, so a season decoded without them is free and family-safe with no episodes.
 */
@Serializable
@Parcelize
/**
 * Represents a TV show season with its metadata and episode list.
 *
 * @property seasonNumber season position within the show.
 * @property showId identifier of the owning show.
 * @property episodes episodes belonging to this season.
 * @property episodeCount declared number of episodes in this season.
 */
data class Season(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = listOf(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean = true,
    val seasonNumber: Int = 0,
    val showId: String = "",
    val episodes: List<Episode> = listOf(),
    val episodeCount: Int = 0
) : Asset, java.io.Serializable, Parcelable {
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
        externalUrl: String?,
        isFamilySafe: Boolean,
        seasonNumber: Int,
        showId: String?,
        episodes: List<Episode>?,
        episodeCount: Int,
        mask: Int,
        marker: Any?,
    ) : this(
        id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else description!!,
        if (mask and 8 != 0) listOf() else images!!,
        if (mask and 16 != 0) false else isFavorite,
        if (mask and 32 != 0) listOf() else cuePoints!!,
        if (mask and 64 != 0) PremiumContentType.Free() else premiumContentType!!,
        if (mask and 128 != 0) null else externalUrl,
        if (mask and 256 != 0) true else isFamilySafe,
        if (mask and 512 != 0) 0 else seasonNumber,
        if (mask and 1024 != 0) "" else showId!!,
        if (mask and 2048 != 0) listOf() else episodes!!,
        if (mask and 4096 != 0) 0 else episodeCount,
    )
}
