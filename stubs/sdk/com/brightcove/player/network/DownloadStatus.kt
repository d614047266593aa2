// Stand-in for the Brightcove Player SDK's offline-playback plugin (not served by any registry): only the members the app calls.
package com.brightcove.player.network

/** The state of one video download: its status code and the bytes written so far of [maxSize]. */
class DownloadStatus(val code: Int, val bytesDownloaded: Long, val maxSize: Long) {
    /** Percent done, 0 to 100. */
    val progress: Double get() = if (maxSize <= 0) 0.0 else bytesDownloaded * 100.0 / maxSize

    companion object {
        const val STATUS_PENDING = 1
        const val STATUS_DOWNLOADING = 2
        const val STATUS_COMPLETE = 8
        const val STATUS_ERROR = 16
    }
}
