/*
 * A serializable, parcelable media asset that carries metadata, playback position, favorite flag,
 * download progress and state, cue points and premium-content details, with empty defaults for
 * most fields. writeToParcel flattens every field into a Parcel in one fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so a change to either side must
 * be mirrored in the other. Lists of parcelable items are stored as a count followed by each
 * element, while lists of strings use the Parcel string-list methods.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

@Serializable
data class Cast(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val country: String = "",
    override val producers: List<String> = emptyList(),
    override val provider: String = "",
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatings: List<ParentalRating> = emptyList(),
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType,
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean
) : MediaAsset(), Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(description)
        // The count goes first so the reader knows how many elements to read. For example, two
        // images are written as the int 2 followed by two image payloads, and List(2) on the read
        // side consumes both.
        writeInt(images.size)

        images.forEach { it.writeToParcel(dest, flags) }

        writeStringList(directors)
        writeString(country)
        writeStringList(producers)
        writeString(provider)
        writeStringList(casts)

        writeInt(genres.size)
        genres.forEach { it.writeToParcel(dest, flags) }

        writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(dest, flags) }

        writeLong(publishDate)
        writeString(publishDateRaw)
        writeString(media)
        writeLong(duration)
        writeLong(watchedPosition)
        // Booleans are stored as ints, 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (isFavorite) 1 else 0)
        writeFloat(downloadProgress)
        // The enum is stored by its constant name. On read, DownloadState.valueOf throws
        // IllegalArgumentException for a name it does not know.
        writeString(state.name)
        writeLong(downloadBytes)
        writeString(downloadPath)

        writeInt(cuePoints.size)

        cuePoints.forEach { it.writeToParcel(dest, flags) }

        // No size or null marker is written here, because premiumContentType is non-null and
        // always present.
        premiumContentType.writeToParcel(dest, flags)
        // externalUrl may be null, and writeString accepts null. The read at the matching position
        // has no non-null assertion, so null survives the round trip.
        writeString(externalUrl)
        writeInt(if (isFamilySafe) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cast> = Creator()
    }

    class Creator : Parcelable.Creator<Cast> {
        override fun createFromParcel(parcel: Parcel): Cast {
            return with(parcel) {
                // Each non-null assertion expects writeToParcel to have put a non-null string at
                // this position. A null, or a read order that drifts from the write order, raises
                // NullPointerException.
                val id = readString()!!
                val title = readString()!!
                val description = readString()!!

                val imagesSize = readInt()
                // Each Image.CREATOR call consumes one element's data, which leaves the parcel
                // positioned at the directors list.
                val images = List(imagesSize) { Image.CREATOR.createFromParcel(parcel) }

                val directors = createStringArrayList()!!
                val country = readString()!!
                val producers = createStringArrayList()!!
                val provider = readString()!!
                val casts = createStringArrayList()!!

                val genresSize = readInt()
                val genres = List(genresSize) { Genre.CREATOR.createFromParcel(parcel) }

                val ratingsSize = readInt()
                val parentalRatings = List(ratingsSize) { ParentalRating.CREATOR.createFromParcel(parcel) }

                val publishDate = readLong()
                val publishDateRaw = readString()!!
                val media = readString()!!
                val duration = readLong()
                val watchedPosition = readLong()
                val isFavorite = readInt() != 0
                val downloadProgress = readFloat()
                val state = DownloadState.valueOf(readString()!!)
                val downloadBytes = readLong()
                val downloadPath = readString()!!

                val cuePointsSize = readInt()
                // Cue points are read through the parcelize creator lookup. Each call consumes one
                // element from the layout written by CuePoint.writeToParcel.
                val cuePoints = List(cuePointsSize) { parcelableCreator<CuePoint>().createFromParcel(parcel) }
                val premiumContentType = PremiumContentType.CREATOR.createFromParcel(parcel)
                val externalUrl = readString()
                val isFamilySafe = readInt() != 0

                Cast(
                    id,
                    title,
                    description,
                    images,
                    directors,
                    country,
                    producers,
                    provider,
                    casts,
                    genres,
                    parentalRatings,
                    publishDate,
                    publishDateRaw,
                    media,
                    duration,
                    watchedPosition,
                    isFavorite,
                    downloadProgress,
                    state,
                    downloadBytes,
                    downloadPath,
                    cuePoints,
                    premiumContentType,
                    externalUrl,
                    isFamilySafe
                )
            }
        }

        /**
         * Parcel uses this when it reads arrays of Cast, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Cast?> = arrayOfNulls(size)
    }
}
