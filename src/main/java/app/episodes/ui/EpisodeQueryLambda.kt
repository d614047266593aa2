package app.episodes.ui

import androidx.compose.runtime.Composable
import app.util.EpisodeList
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Content showing the episodes of one season of a series.
 */
internal fun episodeListContent(seriesId: String, seasonId: String): @Composable () -> Unit = {
    EpisodeList(seriesId, seasonId)
}

/**
 * Points the request at the episode videos of one season of a series.
 */
internal fun episodeQuery(seriesId: String, seasonId: String): URLBuilder.(URLBuilder) -> Unit = {
    appendPathSegments("videos")
    parameters.append("q", "+1001assettypeinternal:episode +1001seriesid:$seriesId +1001seasonid:$seasonId")
    parameters.append("limit", "1000")
}
