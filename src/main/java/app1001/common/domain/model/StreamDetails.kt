/*
 * Bundles a streaming URL with its protection scheme and pid, both Parcelable and
 * kotlinx-serializable.
 */
package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StreamDetails(
    val streamingUrl: String,
    val protectionScheme: String,
    val pid: String
) : Parcelable
