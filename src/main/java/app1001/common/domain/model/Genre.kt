package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Genre(
    val id: String = "",
    val name: String = "",
) : Parcelable, Serializable {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        id: String?,
        name: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        if (mask and 1 != 0) "" else id!!,
        if (mask and 2 != 0) "" else name!!,
    )


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Genre> {
            // Reads fields in the order writeToParcel writes them. Both are non-null Strings, so
            // the !! holds for parcels written by this class.
            override fun createFromParcel(parcel: Parcel) =
                Genre(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                )
            override fun newArray(size: Int) = arrayOfNulls<Genre>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }
}
