package app.brightcove

import app.allavel.BcovVideo

/**
 * The Playback API calls the app makes (implemented by BrightcoveClient).
 */
interface BrightcoveService {
    fun initClient(localeCode: String)
    suspend fun fetchVideoList(seriesId: String, seasonId: String): List<BcovVideo>
    suspend fun fetchPlaylistPage(playlistId: String, offset: Int, limit: Int): List<BcovVideo>
    suspend fun fetchSeasonVideos(seriesId: String): List<BcovVideo>
    suspend fun fetchVideo(videoId: String): BcovVideo
}
