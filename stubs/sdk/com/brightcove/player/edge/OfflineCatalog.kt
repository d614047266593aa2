// Stand-in for the Brightcove Player SDK's offline-playback plugin (not served by any registry): only the members the app calls.
package com.brightcove.player.edge

import android.content.Context
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.network.HttpRequestConfig
import com.brightcove.player.offline.MediaDownloadable
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The catalog with offline copies: a video is found as [Catalog] finds it, and [downloadVideo]
 * writes its stream (an HLS playlist and its segments, or a single file) under the app's files, off
 * the main thread, telling the listeners its progress.
 */
class OfflineCatalog private constructor(context: Context, eventEmitter: EventEmitter, accountId: String, policy: String?) {
    class Builder(private val context: Context, private val eventEmitter: EventEmitter, private val accountId: String) {
        private var policy: String? = null

        fun setPolicy(policy: String): Builder = apply { this.policy = policy }

        fun build(): OfflineCatalog = OfflineCatalog(context, eventEmitter, accountId, policy)
    }

    private val catalog = Catalog.Builder(eventEmitter, accountId).apply { policy?.let { setPolicy(it) } }.build()
    private val root = File(context.applicationContext.filesDir, "offline")
    private val listeners = CopyOnWriteArrayList<MediaDownloadable.DownloadEventListener>()

    fun findVideoByID(videoId: String, config: HttpRequestConfig, listener: VideoListener) = catalog.findVideoByID(videoId, config, listener)

    fun addDownloadEventListener(listener: MediaDownloadable.DownloadEventListener) {
        listeners += listener
    }

    /** Starts the download of [video]'s stream; the listeners hear how it goes. */
    fun downloadVideo(video: Video): DownloadStatus {
        Thread {
            var written = 0L
            try {
                val source = (video.sourceCollections[DeliveryType.HLS] ?: video.sourceCollections.values.firstOrNull())
                    ?.sources?.firstNotNullOfOrNull { it.url } ?: throw IllegalStateException("Video ${video.id} has no source")
                val dir = File(root, video.id.orEmpty()).apply { deleteRecursively(); mkdirs() }
                val main = URL(source).readBytes()
                val playlist = String(main)
                // A playlist's parts are its lines that are not tags; a single file is its own part.
                val parts = if (playlist.startsWith("#EXTM3U")) playlist.lines().filter { it.isNotBlank() && !it.startsWith("#") } else emptyList()
                val local = File(dir, source.substringBefore('?').substringAfterLast('/')).apply { writeBytes(main) }
                written += main.size
                listeners.forEach { it.onDownloadStarted(video, -1L, hashMapOf("localPath" to local.path)) }
                parts.forEachIndexed { i, part ->
                    val bytes = URL(URL(source), part).readBytes()
                    File(dir, part.substringBefore('?').substringAfterLast('/')).writeBytes(bytes)
                    written += bytes.size
                    // The size is known once every part is in; until then it grows with each part.
                    val status = DownloadStatus(DownloadStatus.STATUS_DOWNLOADING, written, written * parts.size / (i + 1))
                    listeners.forEach { it.onDownloadProgress(video, status) }
                }
                video.properties["localPath"] = local.path
                listeners.forEach { it.onDownloadCompleted(video, DownloadStatus(DownloadStatus.STATUS_COMPLETE, written, written)) }
            } catch (e: Exception) {
                listeners.forEach { it.onDownloadFailed(video, DownloadStatus(DownloadStatus.STATUS_ERROR, written, -1L)) }
            }
        }.start()
        return DownloadStatus(DownloadStatus.STATUS_PENDING, 0L, -1L)
    }

    /** Deletes the offline copy of [videoId]; false when there was none. */
    fun deleteVideo(videoId: String): Boolean = File(root, videoId).let { it.exists() && it.deleteRecursively() }
}
