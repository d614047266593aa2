/*
 * Pairs show subtypes with lowercase text labels in both directions; the enum is Parcelable,
 * Java-Serializable and kotlinx-serializable.
 */
package app1001.common.domain.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@Parcelize
enum class ShowSubType: Serializable, Parcelable {
    TV_SHOW, SERIES;

    companion object {
        /**
         * Emits exactly the labels getSubtype accepts, so encoding then decoding gives back the
         * same constant.
         */
        fun encodeSubtype(showSubType: ShowSubType): String {
            return when(showSubType) {
                TV_SHOW -> "tv show"
                SERIES -> "series"
            }
        }

        // Unrecognised values fall back to SERIES
        fun getSubtype(stringSubtype: String): ShowSubType {
            // Lowercasing first lets "Tv Show" still match TV_SHOW.
            return when(stringSubtype.lowercase()) {
                "tv show" -> TV_SHOW
                "series" -> SERIES
                else -> SERIES
            }
        }
    }
}
