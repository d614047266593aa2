package app.mapping

import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset

/**
 * The analytics properties of an asset (the player sends them with its events); playbackUrl is the
 * asset's media URL and is left out when the asset has none.
 */
fun MediaAsset.toAnalyticsMap(): Map<String, String> = buildMap {
    put("contentId", id)
    put("contentTitle", title)
    put("contentType", this@toAnalyticsMap::class.java.simpleName)
    put("contentDuration", duration.toString())
    put("contentProvider", provider)
    put("contentGenre", genres.joinToString(",") { it.name })
    if (media.isNotEmpty()) put("playbackUrl", media)
    if (this@toAnalyticsMap is Episode) {
        put("showId", showId)
        put("showTitle", showTitle)
        put("seasonNumber", seasonNumber.toString())
        put("episodeNumber", episodeNumber.toString())
    }
}
