package app.remote

import app.allavel.BcovVideo
import app.auth.runCatchingWithLog
import app.brightcove.BrightcoveClient
import app.config.ServiceUrls
import app.flow.emit.AppConfigRepository
import app.flow.emit.AppPreferences
import app.flow.emit.PreferencesRepository
import app.jump.service.JumpRepository
import app.mapper2.BcovVideoMapper
import app.network.createHttpClient
import app.usecase.LanguageUseCase
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Program
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.service.login.model.MwBCOVVideo
import i7.LocalUserAuthDataSource
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

// The remote sources of assets and pages as the graph builds them.

class ImageUrlResolver(val preferences: AppPreferences)

class PageRemoteDataSource(val preferences: AppPreferences, val languageUseCase: LanguageUseCase)

/**
 * The remote catalog of ContentRepositoryImpl: recommendations (similar assets, configured lanes,
 * search) from the recommendation service through JumpRepository, single assets and shows with
 * their seasons and episodes from the video catalog through BrightcoveClient (account and policy
 * key from the stored configuration, texts in the app's language), live channels from the catalog
 * and their programs from the gateway's guide. Every call runs on [dispatcher] and gives a failed
 * Result instead of throwing.
 */
class AssetRemoteDataSource(
    val dispatcher: CoroutineDispatcher,
    val userSessionStore: PreferencesRepository,
    val configRepository: AppConfigRepository,
    val localUserAuthDataSource: LocalUserAuthDataSource,
    val appVersion: String,
) : ShowRemoteSource {
    private val mapper = BcovVideoMapper(configRepository)
    private val catalogs = ConcurrentHashMap<String, BrightcoveClient>()
    private val jump by lazy { JumpRepository(ServiceUrls.jump, { language() }, localUserAuthDataSource, appVersion) }
    private val gateway by lazy { createHttpClient(ServiceUrls.gateway, emptyMap(), localUserAuthDataSource) }

    private fun language(): String = userSessionStore.getLocale()?.takeIf { it.isNotEmpty() } ?: "en"

    /** The catalog client for one language; a new one when the configured account or key changed. */
    private fun catalog(language: String = language()): BrightcoveClient {
        val config = configRepository.loadConfiguration()
        val key = "${config.brightcoveAccountId}/${config.brightcovePolicyKey}/$language"
        return catalogs.getOrPut(key) {
            BrightcoveClient(ServiceUrls.playback, config.brightcoveAccountId, config.brightcovePolicyKey, language)
        }
    }

    private fun BcovVideo.toAsset(): Asset = mapper.toAsset(
        MwBCOVVideo(id, name, longDescription.ifEmpty { description }, duration, 0L, customFields as Map<String, String>)
    )

    private suspend fun <T> load(block: suspend () -> T): Result<T> = withContext(dispatcher) {
        runCatchingWithLog { block() }
    }

    override suspend fun updateShow(subscriberId: String, contentId: String, language: String): Result<List<Any>> = load {
        jump.getSimilarContent(subscriberId, contentId, language).items.map { mapper.toAsset(it) }
    }

    override suspend fun fetchShows(query: String, page: Int, pageSize: Int): Result<List<Asset>> = load {
        catalog().searchVideos(query, page * pageSize, pageSize).map { it.toAsset() }
    }

    override suspend fun fetchShowDetail(assetId: String): Result<Asset> = load {
        catalog().fetchVideo(assetId).toAsset()
    }

    override suspend fun loadAsset(assetId: String, language: String): Result<Asset> = load {
        catalog(language).fetchVideo(assetId).toAsset()
    }

    override suspend fun fetchShowInfo(showId: String): Result<Show> = load {
        catalog().fetchVideo(showId).toAsset() as Show
    }

    override suspend fun saveShowState(subscriberId: String, laneId: String, language: String): Result<List<Any>> = load {
        jump.getConfiguredLane(subscriberId, laneId, language).items.map { mapper.toAsset(it) }
    }

    override suspend fun updateShowMeta(subscriberId: String, query: String, language: String): Result<List<Any>> = load {
        jump.searchJumps(subscriberId, query, language).items.map { mapper.toAsset(it) }
    }

    /** The show, its seasons in order, and each season's episodes in order. */
    override suspend fun loadShowSafely(showId: String): Result<Show> = load {
        val catalog = catalog()
        val show = catalog.fetchVideo(showId).toAsset() as Show
        val seasons = catalog.fetchSeasonVideos(showId).map { it.toAsset() }.filterIsInstance<Season>()
            .sortedBy { it.seasonNumber }
            .map { season ->
                val episodes = catalog.fetchVideoList(showId, season.id).map { it.toAsset() }.filterIsInstance<Episode>()
                    .sortedBy { it.episodeNumber }
                season.copy(episodes = episodes, episodeCount = episodes.size)
            }
        show.copy(seasons = seasons, seasonCount = seasons.size)
    }

    override suspend fun fetchChannels(): Result<List<Channel>> = load {
        catalog().searchVideos("+1001assettypeinternal:live", 0, 100).map { it.toAsset() }.map {
            Channel(it.id, it.title, it.description, it.images, premiumContentType = it.premiumContentType,
                isFamilySafe = it.isFamilySafe, externalUrl = it.externalUrl)
        }
    }

    /**
     * The guide's programs of the channel on each day of the span that overlap it. A program airs
     * on its channel: it takes the channel's package, family-safe flag and partner link (the
     * gateway's guide has none), which the detail actions (ActionsStateUpdateLambda) and the play
     * gating read from the program.
     */
    override suspend fun fetchPrograms(channelId: String, startMillis: Long, endMillis: Long): Result<List<Program>> = load {
        val channel = catalog().fetchVideo(channelId).toAsset()
        val first = Instant.ofEpochMilli(startMillis).atZone(ZoneOffset.UTC).toLocalDate()
        val last = Instant.ofEpochMilli(endMillis).atZone(ZoneOffset.UTC).toLocalDate()
        generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
            .flatMap { date ->
                gateway.get("epg") {
                    parameter("date", date.toString())
                    parameter("channelId", channelId)
                }.body<List<GuideProgram>>()
            }
            .map { it.toProgram().copy(premiumContentType = channel.premiumContentType, isFamilySafe = channel.isFamilySafe,
                externalUrl = channel.externalUrl) }
            .filter { it.endTime > startMillis && it.startTime < endMillis }
            .distinctBy { it.id }
            .sortedBy { it.startTime }
    }
}

/** One program of the gateway's guide; the times are ISO-8601 instants. */
@Serializable
private data class GuideProgram(
    val id: String,
    val channelId: String,
    val title: String = "",
    val description: String = "",
    val startTime: String,
    val endTime: String,
) {
    fun toProgram() = Program(id, title, description, channelId = channelId, mediaId = id,
        startTime = Instant.parse(startTime).toEpochMilli(), endTime = Instant.parse(endTime).toEpochMilli())
}
