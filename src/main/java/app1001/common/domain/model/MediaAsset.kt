/*
 * Shared contract for playable assets, covering metadata, download status and playback position.
 * It can be carried by kotlinx.serialization, as a Parcelable or through Java Serializable.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PackageType
import java.io.Serializable

@kotlinx.serialization.Serializable
sealed class MediaAsset : Asset, Parcelable, Serializable {
    abstract val media: String
    abstract val provider: String
    abstract val duration: Long
    abstract val country: String
    abstract val casts: List<String>
    abstract val directors: List<String>
    abstract val producers: List<String>
    abstract val parentalRatings: List<ParentalRating>
    abstract val genres: List<Genre>
    abstract val publishDate: Long
    abstract val publishDateRaw: String
    abstract val downloadPath: String
    abstract val downloadBytes: Long
    abstract val downloadProgress: Float
    abstract val state: DownloadState
    abstract val watchedPosition: Long
    /**
     * The fraction of duration watched, which is 0 when position or duration is not positive, so
     * there is no division by zero. For example, 30000 of 120000 gives 0.25. The value is not
     * capped at 1.
     */
    val watchedProgress
        get() = if (watchedPosition > 0 && duration > 0) watchedPosition.toFloat() / duration else 0f
}
