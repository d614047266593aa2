/*
 * Wraps the Brightcove Playback API behind BrightcoveService. Each fetch builds a GET request,
 * fills its URL with a builder object or an inline block, and executes it on the shared
 * httpClient. It then decodes the body as a BcovVideoList or a single BcovVideo. initClient builds
 * httpClient, and the init block runs it so the client exists before any fetch.
 */
package app.brightcove

import app.episodes.ui.episodeQuery
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import app.allavel.BcovError
import app.allavel.BcovVideo
import app.allavel.BcovVideoList
import app.network.HttpClientFactory
import kotlinx.serialization.modules.SerializersModule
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
    /**
     * These are kept as fields because initClient reads them again whenever it rebuilds the
     * client. localeCode is not kept, since each call receives its own.
     */
    private val baseUrl = baseUrl
    private val accountId = accountId
    private val policyKey = policyKey

    /**
     * A read never fails because the init block assigns this during construction. Each initClient
     * call replaces it.
     */
    private lateinit var httpClient: HttpClient

    init {
        initClient(localeCode)
    }

    /**
     * Can be called again after construction to switch locale. It rebuilds the serializers and
     * replaces httpClient, so requests made afterward use the new locale.
     */
    override fun initClient(localeCode: String) {
        val urlBuilder = URLBuilder()
        urlBuilder.takeFrom(baseUrl)
        urlBuilder.appendPathSegments(accountId)
        val fullUrl = urlBuilder.buildString() + "/"
        val authorization = "BCOV-Policy $policyKey"
        val headers = mapOf("Authorization" to authorization)
        val baseTag = { "DEFAULT_TEST_TAG" }
        val videoSerializer = VideoSerializer(localeCode)
        val errorSerializer = ErrorSerializer()
        val module = SerializersModule {
            contextual(BcovError::class, errorSerializer)
            contextual(BcovVideo::class, videoSerializer)
            // The list serializer shares the same video and error serializer instances, so videos
            // inside a list decode with the same locale as a single video.
            contextual(BcovVideoList::class, VideoListSerializer(videoSerializer, errorSerializer))
        }
        val localClient = HttpClientFactory.createClient(fullUrl, headers, null, baseTag, module)
        httpClient = localClient
    }

    override suspend fun fetchVideoList(seriesId: String, seasonId: String): List<BcovVideo> {
        val executor = HttpRequestBuilder()
        executor.url(episodeQuery(seriesId, seasonId))
        executor.method = HttpMethod.Get
        val call = HttpStatement(executor, httpClient)
            .execute()
            .call
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        // The whole BcovVideoList is decoded, but only its videos field is returned.
        return (call.body(TypeInfo(BcovVideoList::class, type)) as BcovVideoList)
            .videos as List<BcovVideo>
    }

    override suspend fun fetchPlaylistPage(playlistId: String, offset: Int, limit: Int): List<BcovVideo> {
        val executor = HttpRequestBuilder()
        executor.url(PlaylistUrlBuilder(0, playlistId, offset, limit))
        executor.method = HttpMethod.Get
        val call = HttpStatement(executor, httpClient)
            .execute()
            .call
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        return (call.body(TypeInfo(BcovVideoList::class, type)) as BcovVideoList)
            .videos as List<BcovVideo>
    }

    override suspend fun fetchSeasonVideos(seriesId: String): List<BcovVideo> {
        val executor = HttpRequestBuilder()
        // Kind 0 runs a series search in one request, limited to 1000 results with no offset.
        executor.url(VideoUrlBuilder(0, seriesId))
        executor.method = HttpMethod.Get
        val call = HttpStatement(executor, httpClient)
            .execute()
            .call
        // type info of the response body
        val type = typeOf<BcovVideoList>()
        return (call.body(TypeInfo(BcovVideoList::class, type)) as BcovVideoList)
            .videos as List<BcovVideo>
    }

    override suspend fun fetchVideo(videoId: String): BcovVideo {
        val executor = HttpRequestBuilder()
        // A non-zero kind appends the id as a path segment, which fetches one video rather than a
        // list.
        executor.url(VideoUrlBuilder(1, videoId))
        executor.method = HttpMethod.Get
        val call = HttpStatement(executor, httpClient)
            .execute()
            .call
        // type info of the response body
        val type = typeOf<BcovVideo>()
        return call.body(TypeInfo(BcovVideo::class, type)) as BcovVideo
    }

    /** One page of the videos that a Playback API search finds (`q`, e.g. `+1001assettypeinternal:live`). */
    suspend fun searchVideos(query: String, offset: Int, limit: Int): List<BcovVideo> {
        val executor = HttpRequestBuilder()
        executor.url {
            // Example: offset 20 and limit 10 give videos?q=…&offset=20&limit=10.
            appendPathSegments("videos")
            parameters.append("q", query)
            parameters.append("offset", offset.toString())
            parameters.append("limit", limit.toString())
        }
        executor.method = HttpMethod.Get
        val call = HttpStatement(executor, httpClient)
            .execute()
            .call
        val type = typeOf<BcovVideoList>()
        return (call.body(TypeInfo(BcovVideoList::class, type)) as BcovVideoList)
            .videos as List<BcovVideo>
    }
}
