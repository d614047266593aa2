package app1001.common.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * A row of user_local_asset (favourites and progress of the signed-in user). Column names and order follow the generated LocalAssetDao_Impl.
 */
@Entity(tableName = "user_local_asset")
data class UserLocalAssetEntity(
    @PrimaryKey @ColumnInfo(name = "asset_id") override val id: String,
    @ColumnInfo(name = "show_id") override val showId: String = "",
    @ColumnInfo(name = "season_id") override val seasonId: String = "",
    @ColumnInfo(name = "season_number") override val seasonNumber: Int = 0,
    @ColumnInfo(name = "episode_number") override val episodeNumber: Int = 0,
    @ColumnInfo(name = "watched_position") override val watchedPosition: Long = 0L,
    @ColumnInfo(name = "duration") override val totalDuration: Long = 0L,
    // Stamped when the row is built, so the newest write sorts first in the watched list.
    @ColumnInfo(name = "last_watched_at") override val bookmarkUpdateDate: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "title") override val title: String = "",
    @ColumnInfo(name = "subtitle") override val description: String = "",
    @ColumnInfo(name = "images") override val images: List<Image> = emptyList(),
    @ColumnInfo(name = "asset_type") val assetType: String,
    @ColumnInfo(name = "is_favorite") override val isFavorite: Boolean = false,
    @ColumnInfo(name = "subtype") override val subtype: String = "",
    override val premiumContentType: PremiumContentType,
    override val mpegStreamDetails: StreamDetails? = null,
    override val genres: List<Genre>? = null,
    override val isFamilySafe: Boolean,
) : LocalAsset {
    override val type: String get() = assetType

    /**
     * New watch progress; the row also becomes the most recently watched one.
     */
    fun copy(position: Long, duration: Long) = copy(
        watchedPosition = position,
        totalDuration = duration,
        bookmarkUpdateDate = System.currentTimeMillis(),
    )

    companion object {
        /**
         * The generated DAO reads every column as nullable; a NULL text column becomes "" and a
         * NULL price type Free.
         */
        operator fun invoke(
            id: String?, showId: String?, seasonId: String?, seasonNumber: Int, episodeNumber: Int,
            watchedPosition: Long, totalDuration: Long, bookmarkUpdateDate: Long, title: String?,
            description: String?, images: List<Image>?, type: String?, isFavorite: Boolean,
            subtype: String?, premiumContentType: PremiumContentType?, mpegStreamDetails: StreamDetails?,
            genres: List<Genre>?, isFamilySafe: Boolean,
        ) = UserLocalAssetEntity(
            id.orEmpty(), showId.orEmpty(), seasonId.orEmpty(), seasonNumber, episodeNumber,
            watchedPosition, totalDuration, bookmarkUpdateDate, title.orEmpty(), description.orEmpty(),
            images.orEmpty(), type.orEmpty(), isFavorite, subtype.orEmpty(),
            premiumContentType ?: PremiumContentType.free(), mpegStreamDetails, genres, isFamilySafe,
        )
    }
}
