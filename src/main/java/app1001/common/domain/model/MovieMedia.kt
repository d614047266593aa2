/*
 * Wraps a Movie for playback and parcels it as the movie's fields followed by the start position.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MovieMedia(
    override val asset: Movie,
    // Resume only from a partially watched position
    override val watchedPosition: Long = if (asset.watchedProgress > 0f && asset.watchedProgress < 1f)
        asset.watchedPosition else 0
) : Media() {

    override fun describeContents() = 0
    /**
     * createFromParcel reads in this same order, movie fields first and then the position, so
     * changing one side requires changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        asset.writeToParcel(dest, flags)
        dest.writeLong(watchedPosition)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieMedia> {
            override fun createFromParcel(parcel: Parcel):MovieMedia {
                return MovieMedia(
                    Movie.CREATOR.createFromParcel(parcel),
                    watchedPosition = parcel.readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MovieMedia>(size)
        }
    }
}
