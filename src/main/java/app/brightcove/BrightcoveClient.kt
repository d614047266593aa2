package app.brightcove

import app.render.ConfigFactory
import app.episodes.ui.EpisodeQueryLambda
import kd.k_2
import md.a0_2
import md.r_2
import md.z_2
import app.allavel.BcovError
import app.allavel.BcovVideo
import app.allavel.BcovVideoList
import network.HttpClientFactory
import rj.e_2
import serializers.ErrorSerializer
import serializers.VideoListSerializer
import serializers.VideoSerializer
import kotlin.reflect.typeOf

class BrightcoveClient(
    baseUrl: String,
    accountId: String,
    policyKey: String,
    localeCode: String,
) : BrightcoveService {
    private val baseUrl = baseUrl
    private val accountId = accountId
    private val policyKey = policyKey

    private lateinit var httpClient: wc.c_2

    /**
     * initClient runs at construction, so the lateinit httpClient is set before any fetch; reading
     * it earlier would throw.
     */
    init {
        initClient(localeCode)
    }

    /**
     * Can be called again with another locale; it builds a new client and replaces the old one for
     * later calls.
     */
    override fun initClient(localeCode: String) {
        val urlBuilder = z_2()
        a0_2.b(urlBuilder, baseUrl)
        sb.a.b0(urlBuilder, arrayOf(accountId))
        val fullUrl = urlBuilder.c() + "/"
        // Every request through this client carries the policy key, as "BCOV-Policy <key>".
        val authorization = "BCOV-Policy $policyKey"
        val headers = mapOf("Authorization" to authorization)
        val baseTag = ConfigFactory.testTagProvider
        val moduleBuilder = e_2()
        // The list serializer reuses this video serializer, so videos in lists and single videos
        // decode with the same locale.
        val videoSerializer = VideoSerializer(localeCode)
        val errorSerializer = ErrorSerializer()
        moduleBuilder.b(BcovError::class, errorSerializer)
        moduleBuilder.b(BcovVideo::class, videoSerializer)
        moduleBuilder.b(BcovVideoList::class, VideoListSerializer(videoSerializer, errorSerializer))
        val localClient = HttpClientFactory.createClient(fullUrl, headers, null, baseTag, moduleBuilder.a())
        httpClient = localClient
    }

    override suspend fun fetchVideoList(seriesId: String, seasonId: String): List<BcovVideo> {
        val executor = jd.c_2()
        executor.d(EpisodeQueryLambda(seriesId, seasonId, 1))
        executor.b(r_2.b)
        val call = k_2(executor, httpClient)
            .b()
            .b()
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        // The cast throws ClassCastException if the body does not decode to a BcovVideoList; only
        // its videos are returned.
        return (call.b(qg.i0_2.P1(qg.i0_2.P0(type), BcovVideoList::class, type)) as BcovVideoList)
            .videos
    }

    override suspend fun fetchPlaylistPage(playlistId: String, offset: Int, limit: Int): List<BcovVideo> {
        val executor = jd.c_2()
        executor.d(PlaylistUrlBuilder(0, playlistId, offset, limit))
        executor.b(r_2.b)
        val call = k_2(executor, httpClient)
            .b()
            .b()
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        return (call.b(qg.i0_2.P1(qg.i0_2.P0(type), BcovVideoList::class, type)) as BcovVideoList)
            .videos
    }

    override suspend fun fetchSeasonVideos(seriesId: String): List<BcovVideo> {
        val executor = jd.c_2()
        executor.d(VideoUrlBuilder(0, seriesId))
        executor.b(r_2.b)
        val call = k_2(executor, httpClient)
            .b()
            .b()
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        return (call.b(qg.i0_2.P1(qg.i0_2.P0(type), BcovVideoList::class, type)) as BcovVideoList)
            .videos
    }

    override suspend fun fetchVideo(videoId: String): BcovVideo {
        val executor = jd.c_2()
        executor.d(VideoUrlBuilder(1, videoId))
        executor.b(r_2.b)
        val call = k_2(executor, httpClient)
            .b()
            .b()
        // type info of the response body
        val type = typeOf<BcovVideo>()
        // This endpoint decodes to a single BcovVideo, not a list.
        return call.b(qg.i0_2.P1(qg.i0_2.P0(type), BcovVideo::class, type)) as BcovVideo
    }
}
