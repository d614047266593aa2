/*
 * Converts between stored asset records and the domain models Movie, Show, Episode and Channel, in
 * both directions. Reads take any LocalAsset and copy only the fields the target model needs.
 * Writes are overloaded by domain type and produce either a UserLocalAssetEntity or an
 * AnonLocalAssetEntity, stamped with an assetType tag of movie, show, episode or channel. Most
 * values are copied as they are. The exceptions are the show subtype, which passes through
 * ShowSubType's encode and decode helpers, and null episode genres, which become empty.
 */
package app1001.common.data.local.mapper

import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType

class LocalAssetMapper {
    /**
     * Only movie fields are read, and episode, show and subtype data on the asset are ignored.
     * totalDuration becomes duration.
     */
    fun mapToDomainMovie(localAsset: LocalAsset) = Movie(
        id = localAsset.id,
        title = localAsset.title,
        description = localAsset.description,
        watchedPosition = localAsset.watchedPosition,
        duration = localAsset.totalDuration,
        isFavorite = localAsset.isFavorite,
        images = localAsset.images,
        premiumContentType = localAsset.premiumContentType,
        mpegStreamDetails = localAsset.mpegStreamDetails,
        isFamilySafe = localAsset.isFamilySafe
    )

    /**
     * Show has no watched position or duration. The subtype is decoded by getSubtype, the inverse
     * of the encodeSubtype call used on write.
     */
    fun mapToDomainShow(localAsset: LocalAsset) = Show(
        id = localAsset.id,
        title = localAsset.title,
        description = localAsset.description,
        isFavorite = localAsset.isFavorite,
        images = localAsset.images,
        premiumContentType = localAsset.premiumContentType,
        subtype = ShowSubType.Companion.getSubtype(localAsset.subtype),
        isFamilySafe = localAsset.isFamilySafe
    )

    /**
     * bookmarkUpdateDate becomes lastWatchedAt. orEmpty turns a null genres value into an empty
     * one, so Episode never receives null genres.
     */
    fun mapToDomainEpisode(localEpisode: LocalAsset): Episode = Episode(
        id = localEpisode.id,
        title = localEpisode.title,
        description = localEpisode.description,
        watchedPosition = localEpisode.watchedPosition,
        duration = localEpisode.totalDuration,
        episodeNumber = localEpisode.episodeNumber,
        isFavorite = localEpisode.isFavorite,
        showId = localEpisode.showId,
        seasonNumber = localEpisode.seasonNumber,
        seasonId = localEpisode.seasonId,
        images = localEpisode.images,
        lastWatchedAt = localEpisode.bookmarkUpdateDate,
        mpegStreamDetails = localEpisode.mpegStreamDetails,
        premiumContentType = localEpisode.premiumContentType,
        genres = localEpisode.genres.orEmpty(),
        isFamilySafe = localEpisode.isFamilySafe
    )

    /**
     * Keeps the input order and size, and an empty list gives an empty list.
     */
    fun mapToDomainEpisodes(localAssets: List<LocalAsset>): List<Episode> {
        return localAssets.map(::mapToDomainEpisode)
    }

    fun mapToDomainChannel(localAsset: LocalAsset) = Channel(
        id = localAsset.id,
        title = localAsset.title,
        description = localAsset.description,
        isFavorite = localAsset.isFavorite,
        images = localAsset.images,
        premiumContentType = localAsset.premiumContentType,
        isFamilySafe = localAsset.isFamilySafe
    )

    /**
     * The compiler picks an overload from the argument's declared type, so a Movie always gets the
     * "movie" tag. The user and anonymous variants fill the same fields and differ only in the
     * entity type they produce.
     */
    fun mapToLocalAssetUser(domainMovie: Movie) = UserLocalAssetEntity(
        id = domainMovie.id,
        title = domainMovie.title,
        description = domainMovie.description,
        watchedPosition = domainMovie.watchedPosition,
        totalDuration = domainMovie.duration,
        images = domainMovie.images,
        isFavorite = domainMovie.isFavorite,
        premiumContentType = domainMovie.premiumContentType,
        mpegStreamDetails = domainMovie.mpegStreamDetails,
        isFamilySafe = domainMovie.isFamilySafe,
        assetType = "movie"
    )

    fun mapToLocalAssetAnon(domainMovie: Movie) = AnonLocalAssetEntity(
        id = domainMovie.id,
        title = domainMovie.title,
        description = domainMovie.description,
        watchedPosition = domainMovie.watchedPosition,
        totalDuration = domainMovie.duration,
        images = domainMovie.images,
        isFavorite = domainMovie.isFavorite,
        premiumContentType = domainMovie.premiumContentType,
        mpegStreamDetails = domainMovie.mpegStreamDetails,
        isFamilySafe = domainMovie.isFamilySafe,
        assetType = "movie"
    )

    /**
     * mpegStreamDetails is forced to null, and no position or duration is passed, so those take
     * the entity's constructor defaults. The subtype is encoded so that mapToDomainShow can decode
     * it.
     */
    fun mapToLocalAssetUser(domainShow: Show) = UserLocalAssetEntity(
        id = domainShow.id,
        title = domainShow.title,
        description = domainShow.description,
        isFavorite = domainShow.isFavorite,
        images = domainShow.images,
        premiumContentType = domainShow.premiumContentType,
        mpegStreamDetails = null,
        subtype = ShowSubType.Companion.encodeSubtype(domainShow.subtype),
        isFamilySafe = domainShow.isFamilySafe,
        assetType = "show"
    )

    fun mapToLocalAssetAnon(domainShow: Show) = AnonLocalAssetEntity(
        id = domainShow.id,
        title = domainShow.title,
        description = domainShow.description,
        isFavorite = domainShow.isFavorite,
        images = domainShow.images,
        premiumContentType = domainShow.premiumContentType,
        mpegStreamDetails = null,
        subtype = ShowSubType.Companion.encodeSubtype(domainShow.subtype),
        isFamilySafe = domainShow.isFamilySafe,
        assetType = "show"
    )

    /**
     * This is the only write mapping that passes genres, and the episode's list is stored as
     * given.
     */
    fun mapToLocalAssetUser(domainEpisode: Episode) = UserLocalAssetEntity(
        id = domainEpisode.id,
        title = domainEpisode.title,
        description = domainEpisode.description,
        watchedPosition = domainEpisode.watchedPosition,
        totalDuration = domainEpisode.duration,
        showId = domainEpisode.showId,
        seasonNumber = domainEpisode.seasonNumber,
        seasonId = domainEpisode.seasonId,
        episodeNumber = domainEpisode.episodeNumber,
        images = domainEpisode.images,
        isFavorite = domainEpisode.isFavorite,
        mpegStreamDetails = domainEpisode.mpegStreamDetails,
        premiumContentType = domainEpisode.premiumContentType,
        isFamilySafe = domainEpisode.isFamilySafe,
        assetType = "episode",
        genres = domainEpisode.genres
    )

    /**
     * genres is not passed here, so the anonymous entity takes its constructor default. A later
     * mapToDomainEpisode returns that default, or an empty value if the default is null.
     */
    fun mapToLocalAssetAnon(domainEpisode: Episode) = AnonLocalAssetEntity(
        id = domainEpisode.id,
        title = domainEpisode.title,
        description = domainEpisode.description,
        watchedPosition = domainEpisode.watchedPosition,
        totalDuration = domainEpisode.duration,
        showId = domainEpisode.showId,
        seasonNumber = domainEpisode.seasonNumber,
        seasonId = domainEpisode.seasonId,
        episodeNumber = domainEpisode.episodeNumber,
        images = domainEpisode.images,
        isFavorite = domainEpisode.isFavorite,
        premiumContentType = domainEpisode.premiumContentType,
        mpegStreamDetails = domainEpisode.mpegStreamDetails,
        isFamilySafe = domainEpisode.isFamilySafe,
        assetType = "episode"
    )

    /**
     * Channels have no playback progress, so position and duration are written as 0L rather than
     * copied. mapToDomainChannel never reads them back.
     */
    fun mapToLocalAssetUser(domainChannel: Channel) = UserLocalAssetEntity(
        id = domainChannel.id,
        title = domainChannel.title,
        description = domainChannel.description,
        watchedPosition = 0L,
        totalDuration = 0L,
        isFavorite = domainChannel.isFavorite,
        images = domainChannel.images,
        premiumContentType = domainChannel.premiumContentType,
        mpegStreamDetails = null,
        isFamilySafe = domainChannel.isFamilySafe,
        assetType = "channel"
    )

    /**
     * Writes the same values as the user variant, and only the entity type differs.
     */
    fun mapToLocalAssetAnon(domainChannel: Channel) = AnonLocalAssetEntity(
        id = domainChannel.id,
        title = domainChannel.title,
        description = domainChannel.description,
        watchedPosition = 0L,
        totalDuration = 0L,
        isFavorite = domainChannel.isFavorite,
        images = domainChannel.images,
        premiumContentType = domainChannel.premiumContentType,
        mpegStreamDetails = null,
        isFamilySafe = domainChannel.isFamilySafe,
        assetType = "channel"
    )
}
