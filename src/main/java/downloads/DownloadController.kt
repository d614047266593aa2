package downloads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.bootstrap.AppComponent
import app.connectivity.ConnectionType
import app.connectivity.NetworkTypeProvider
import app.flow.emit.PreferencesRepository
import app.flow.emit.SetFlagALambda
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState
import assetstore.AssetStore
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.network.HttpRequestConfig
import com.brightcove.player.offline.MediaDownloadable
import android.content.Context
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The device's downloads (MainViewModel's downloadSettings): the offline catalog [engine] writes a
 * video's stream to the device, and each step is recorded in the asset store's downloads that the
 * downloads list and the detail pages read. The detail pages' AddDownload starts one; with the
 * Wi-Fi-only setting (on unless turned off) a download on a mobile network is held back as [pending]
 * (the mobile-data dialog) until mobile data is allowed (UpdateDownloadOnMobileData). A row deleted
 * from the store loses its offline copy.
 */
class DownloadController(
    private val assetStore: AssetStore,
    private val preferences: PreferencesRepository,
    private val network: NetworkTypeProvider,
    @JvmField val engine: OfflineCatalog,
) {
    /** The download the Wi-Fi-only setting holds back; null when none. */
    val pending = MutableStateFlow<DownloadItem?>(null)

    private val downloads = assetStore.downloadsFlow

    init {
        engine.addDownloadEventListener(EngineListener())
        var stored = downloads.value.keys
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            downloads.collect { now ->
                (stored - now.keys).forEach { engine.deleteVideo(it) }
                stored = now.keys
            }
        }
    }

    /** A detail page's download action (the movie's or the episode's). */
    suspend fun dispatch(action: Any) {
        when (action) {
            is app.movie.AddDownload -> add(movieItem(action.movie))
            is app.content.details.AddDownload -> action.episode?.let { add(episodeItem(action.show, it)) }
            // The mobile-data dialog's accept: downloads may use mobile data from now on.
            is app.movie.UpdateDownloadOnMobileData, is app.content.details.UpdateDownloadOnMobileData -> {
                @Suppress("UNCHECKED_CAST")
                preferences.preferencesDataStore.edit(SetFlagALambda(false, null) as suspend (MutablePreferences) -> Unit)
                pending.getAndUpdate { null }?.let { start(it) }
            }
            is app.movie.CloseDownloadOverMobileDataDialog -> pending.value = null
        }
    }

    private suspend fun add(item: DownloadItem) {
        val wifiOnly = preferences.downloadOnlyWifiFlow.first() ?: true
        if (wifiOnly && network.connectionState()?.type == ConnectionType.MOBILE) pending.value = item else start(item)
    }

    /** Records [item] as downloading and has the engine fetch its video and download it. */
    private fun start(item: DownloadItem) {
        downloads.update { it + (item.id to item) }
        engine.findVideoByID(item.id, HttpRequestConfig.Builder().build(), object : VideoListener() {
            override fun onVideo(video: Video) {
                engine.downloadVideo(video)
            }

            override fun onError(errors: List<CatalogError>) {
                downloads.update { it - item.id }
            }
        })
    }

    /** Writes the engine's news into the download's row; a row deleted meanwhile stays deleted. */
    private inner class EngineListener : MediaDownloadable.DownloadEventListener {
        private fun record(video: Video, state: DownloadState, status: DownloadStatus, path: String = "") {
            downloads.update { stored ->
                val row = stored[video.id] ?: return@update stored
                stored + (row.id to when (row) {
                    is DownloadItemMovie -> row.copy(state = state, downloadProgress = status.progress.toFloat(), downloadBytes = status.bytesDownloaded, downloadPath = path)
                    is DownloadItemEpisode -> row.copy(state = state, downloadProgress = status.progress.toFloat(), downloadBytes = status.bytesDownloaded, downloadPath = path)
                    else -> row
                })
            }
        }

        override fun onDownloadStarted(video: Video, estimatedSize: Long, mediaProperties: Map<String, java.io.Serializable>) = Unit

        override fun onDownloadProgress(video: Video, status: DownloadStatus) = record(video, DownloadState.Downloading, status)

        override fun onDownloadCompleted(video: Video, status: DownloadStatus) =
            record(video, DownloadState.Completed, status, video.properties["localPath"] as? String ?: "")

        override fun onDownloadFailed(video: Video, status: DownloadStatus) = downloads.update { it - video.id.orEmpty() }
    }

    companion object {
        private val controllers = WeakHashMap<Context, DownloadController>()

        /** The application's one controller, over the app graph's store, settings, network and catalog account. */
        @JvmStatic
        fun of(component: AppComponent): DownloadController {
            val store = component.createImageLoader().assetStore
            return synchronized(controllers) {
                controllers.getOrPut(store.context.applicationContext) {
                    val config = AppComponent.appConfigUseCase(component).getConfig()
                    val engine = OfflineCatalog.Builder(store.context, component.eventEmitterProvider.get() as EventEmitter, config.brightcoveAccountId)
                        .setPolicy(config.brightcovePolicyKey).build()
                    DownloadController(store, component.userSessionStore(), component.networkTypeProvider.get() as NetworkTypeProvider, engine)
                }
            }
        }

        private fun Movie.image() = images.firstOrNull()?.url.orEmpty()

        private fun movieItem(movie: Movie) = DownloadItemMovie(movie.id, movie.title, movie.image(), state = DownloadState.Downloading,
            description = movie.description, duration = movie.duration, isFamilySafe = movie.isFamilySafe)

        private fun episodeItem(show: Show, episode: Episode) = DownloadItemEpisode(episode.id, episode.title, episode.images.firstOrNull()?.url.orEmpty(),
            state = DownloadState.Downloading, description = episode.description, duration = episode.duration, isFamilySafe = episode.isFamilySafe,
            showId = show.id, showTitle = show.title, showImageUrl = show.images.firstOrNull()?.url.orEmpty(), showDescription = show.description,
            seasonNumber = episode.seasonNumber, episodeNumber = episode.episodeNumber)
    }
}
