package app1001.common.data.local.model

import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * One stored row of either table. type is one of movie, show, episode, channel; showId, season and
 * episode fields are set for episodes only.
 */
interface LocalAsset {
    val id: String
    val showId: String
    val seasonId: String
    val seasonNumber: Int
    val episodeNumber: Int
    val watchedPosition: Long
    val totalDuration: Long
    val bookmarkUpdateDate: Long
    val title: String
    val description: String
    val images: List<Image>
    val type: String
    val isFavorite: Boolean
    val subtype: String
    val premiumContentType: PremiumContentType
    val mpegStreamDetails: StreamDetails?
    val genres: List<Genre>?
    val isFamilySafe: Boolean
}
