/*
 * Describes a picture by type, aspect ratio and two URL strings, and can be passed between Android
 * components as a Parcelable or serialized with kotlinx or Java serialization. Parceling writes
 * the four fields in a fixed order that CREATOR reads back in the same order, so a change to one
 * side needs the same change to the other.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Image(
    val type: Type = Type.Poster,
    val aspectRatio: Float = 0F,
    val templateUrl: String = "",
    val url: String = "",
) : Parcelable, Serializable {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        type: Type?,
        aspectRatio: Float,
        templateUrl: String?,
        url: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        if (mask and 1 != 0) Type.Poster else type!!,
        if (mask and 2 != 0) 0F else aspectRatio,
        if (mask and 4 != 0) "" else templateUrl!!,
        if (mask and 8 != 0) "" else url!!,
    )


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Image> {
            // The type comes back from its constant name through enumValueOf, which throws
            // IllegalArgumentException for a name not in Type, and a null string fails at the !!
            // check.
            override fun createFromParcel(parcel: Parcel) =
                Image(
                    type = enumValueOf(parcel.readString()!!),
                    aspectRatio = parcel.readFloat(),
                    templateUrl = parcel.readString()!!,
                    url = parcel.readString()!!,
                )
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }

    /**
     * Constants travel in parcels by name, so a renamed constant cannot be read back from a parcel
     * written before the rename.
     */
    enum class Type {
        Poster,
        PosterClean,
        Backdrop,
        BackdropClean,
        Logo,
        Banner,
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeFloat(aspectRatio)
        parcel.writeString(templateUrl)
        parcel.writeString(url)
    }
}
