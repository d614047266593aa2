// Stand-in for the Brightcove Player SDK's offline-playback plugin (not served by any registry): only the members the app calls.
package com.brightcove.player.offline

import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus

/** What an offline catalog tells about its downloads. */
interface MediaDownloadable {
    interface DownloadEventListener {
        fun onDownloadStarted(video: Video, estimatedSize: Long, mediaProperties: Map<String, java.io.Serializable>)

        fun onDownloadProgress(video: Video, status: DownloadStatus)

        /** [status] done; the video's offline copy is the file under the "localPath" property. */
        fun onDownloadCompleted(video: Video, status: DownloadStatus)

        fun onDownloadFailed(video: Video, status: DownloadStatus)
    }
}
