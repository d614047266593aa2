package app.util

/**
 * The episodes of one season of a series, named by the series and season ids (what
 * episodeListContent makes).
 */
data class EpisodeList(val seriesId: String, val seasonId: String)
