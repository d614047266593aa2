/*
 * Builds the playable Media wrapper for each kind of asset. The factory functions pick a concrete
 * subtype from the input's type or download state, and callers then use the sealed base's asset,
 * watchedPosition and navigation members. Some factories set showTitle on the passed episodes in
 * place, so the caller's objects change too.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

sealed class Media : Parcelable {
    abstract val asset: MediaAsset
    abstract val watchedPosition: Long
    /**
     * By default a Media has no next or previous item, so navigation works only where a subtype
     * overrides these three.
     */
    open operator fun hasNext() = false
    open operator fun next(): Media? = null
    open fun previous(): Media? = null
}

fun createDownloadMedia(downloadItem: DownloadItem): Media {
    // Any DownloadItemEpisode becomes an Episode with its show and numbering, and every other item
    // becomes a Movie. Both get a one-element image list built from imageUrl.
    val asset = when (downloadItem) {
        is DownloadItemEpisode -> Episode(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration =  downloadItem.duration,
            seasonNumber =  downloadItem.seasonNumber,
            episodeNumber =  downloadItem.episodeNumber,
            showId =  downloadItem.showId,
            showTitle =  downloadItem.showTitle,
            isFamilySafe = downloadItem.isFamilySafe
        )
        else -> Movie(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration =  downloadItem.duration,
            isFamilySafe = downloadItem.isFamilySafe
        )
    }

    return DownloadMedia(
        asset = asset,
        downloadPath = downloadItem.downloadPath
    )
}

fun createMedia(movie: Movie): Media =
    when (movie.state) {
        // A Completed movie plays from its downloadPath. An empty path, or any other state, falls
        // back to MovieMedia.
        DownloadState.Completed ->
            if (movie.downloadPath.isNotEmpty())
                DownloadMedia(movie, downloadPath = movie.downloadPath)
            else
                MovieMedia(movie)
        else -> MovieMedia(movie)
    }

fun createMedia(program: Program): Media = LiveMedia(program)

fun createMedia(show: Show?, episode: Episode): Media {
    // The title is set on the original episode before copying so the copy carries it too
    episode.showTitle = show?.title ?: ""
    // The episodes of all seasons are joined, in list order, into one list. A null show or null
    // seasons gives an empty list.
    val episodes = show?.seasons?.flatMap { it.episodes} ?: emptyList()
    // The show's premium type wins over the episode's. The episode's own value is used only when
    // show, or its value, is null.
    val premiumContentType = show?.premiumContentType ?: episode.premiumContentType
    return  EpisodeMedia(episode.copy(
        premiumContentType = premiumContentType
    ), episodes)
}

/**
 * Unlike the show overload, this one uses the episodes and showTitle exactly as given.
 */
fun createMedia(episodes: List<Episode>, episode: Episode): Media =
    EpisodeMedia(episode, episodes)


/**
 * Only the id is set, and every other Trailer field keeps its default.
 */
fun createMediaTrailer(trailerId: String): Media = TrailerMedia(
    Trailer(id = trailerId)
)

/**
 * Each element's showTitle is set in place, and a new list holding the same objects is returned,
 * so the receiver's episodes change as well.
 */
fun List<Episode>.updateEpisodesShowTitle(title: String): List<Episode> =
    map {
        it.showTitle = title
        it
    }
