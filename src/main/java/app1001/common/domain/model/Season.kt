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
) : Asset, java.io.Serializable, Parcelable
