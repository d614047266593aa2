package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cue points object, including metadata.
 *
 * @property id of the cue point.
 * @property name of the cue point.
 * @property type of the cue point.
 * @property time position where the cue point started on video.
 */
@Parcelize
@Serializable
data class CuePoint(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val time: Long = 0,
    @SerialName("force_stop")
    val forceStop: Boolean = false
) : Parcelable
