package app.player.ui

import app1001.common.domain.model.DownloadMedia
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import java.io.File

/**
 * The video of a download's offline copy (DownloadMedia, built by createDownloadMedia from the
 * downloads list): its stream is the file at [DownloadMedia.downloadPath] (the HLS playlist the
 * offline catalog wrote), its id, name and duration the asset's; no token or catalog request.
 */
internal fun offlineVideo(media: DownloadMedia): Video = Video(
    mapOf("id" to media.asset.id, "name" to media.asset.title, Video.Fields.DURATION to media.asset.duration),
    setOf(SourceCollection(DeliveryType.HLS, setOf(Source(File(media.downloadPath).toURI().toString(), DeliveryType.HLS)))),
    emptyList(),
)
