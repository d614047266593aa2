/*
 * A pair of scheme and rating that can be carried by kotlinx.serialization, Java serialization or
 * an Android Parcel.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
data class ParentalRating (
    val scheme: String = "",
    val rating: String = "",
): Parcelable, Serializable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in scheme-then-rating order, which createFromParcel reads back in the same
        // order.
        dest.writeString(scheme)
        dest.writeString(rating)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentalRating> {
            override fun createFromParcel(parcel: Parcel): ParentalRating {
                return ParentalRating(
                    scheme = parcel.readString()!!,
                    rating = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<ParentalRating>(size)
        }
    }
}
