/*
 * Pairs a Cast asset with a watched position, which defaults to 0, as a Media. It writes itself to
 * a Parcel and reads itself back by hand through CREATOR.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CastMedia(
    override val asset: Cast,
    override val watchedPosition: Long = 0
) : Media(), Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the asset first and the position after it. createFromParcel reads them in this same
     * order, so a change to either side needs the same change on the other.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        asset.writeToParcel(out, i)
        out.writeLong(watchedPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CastMedia> = object : Parcelable.Creator<CastMedia> {
            override fun createFromParcel(parcel: Parcel): CastMedia {
                return CastMedia(
                    asset = Cast.CREATOR.createFromParcel(parcel),
                    watchedPosition = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<CastMedia?> = arrayOfNulls(size)
        }
    }
}
