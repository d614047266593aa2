/*
 * Pairs a live Program with a watched position as a Media. A parcel holds the program's own fields
 * followed by the position as a long, and CREATOR reads them back in that order.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LiveMedia(
    override val asset: Program,
    override val watchedPosition: Long = 0,
) : Media() {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LiveMedia> {
            override fun createFromParcel(parcel: Parcel) =
                LiveMedia(
                    asset = parcelableCreator<Program>().createFromParcel(parcel),
                    watchedPosition = parcel.readLong(),
                )
            override fun newArray(size: Int) = arrayOfNulls<LiveMedia>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No type marker is written, so the reader must use Program's creator directly.
        asset.writeToParcel(parcel, flags)
        parcel.writeLong(watchedPosition)
    }
}
