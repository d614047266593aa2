/*
 * Episode holds one episode of a show as a media asset, adding show, season and episode numbering,
 * stream details and a last-watched time to the MediaAsset fields. It is marked for kotlinx
 * serialization and also implements Parcelable by hand. writeToParcel writes every field in a
 * fixed order, and CREATOR reads them back in that same order, so the two sides must always change
 * together. Lists of parcelable objects are written as a count followed by each element, and the
 * nullable stream details are written behind a 1/0 presence flag.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes a bitmask for Java callers, and each set bit swaps that argument
 * for its Kotlin default. For example, mask 6 sets bits 1 and 2, so title and description become
 * "" and all the other values are used as passed. Bit 31 (Int.MIN_VALUE) selects lastWatchedAt. id
 * and isFamilySafe have no default, so their bits are never checked. Non-default reference
 * arguments go through !!, so a null throws NullPointerException.
 */
@Serializable
data class Episode(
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
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType : PremiumContentType = PremiumContentType.free(),
    override val externalUrl : String? = null,
    override val isFamilySafe: Boolean,
    val mpegStreamDetails: StreamDetails? = null,
    val showId: String = "",
    var showTitle: String = "",
    val seasonNumber: Int = 0,
    val seasonId: String = "",
    val episodeNumber: Int = 0,
    val lastWatchedAt: Long = 0L,
) : MediaAsset(), Parcelable {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        id: String?,
        title: String?,
        description: String?,
        images: List<Image>?,
        directors: List<String>?,
        country: String?,
        producers: List<String>?,
        provider: String?,
        casts: List<String>?,
        genres: List<Genre>?,
        parentalRatings: List<ParentalRating>?,
        publishDate: Long,
        publishDateRaw: String?,
        media: String?,
        duration: Long,
        watchedPosition: Long,
        isFavorite: Boolean,
        downloadProgress: Float,
        state: DownloadState?,
        downloadBytes: Long,
        downloadPath: String?,
        cuePoints: List<CuePoint>?,
        premiumContentType: PremiumContentType?,
        externalUrl: String?,
        isFamilySafe: Boolean,
        mpegStreamDetails: StreamDetails?,
        showId: String?,
        showTitle: String?,
        seasonNumber: Int,
        seasonId: String?,
        episodeNumber: Int,
        lastWatchedAt: Long,
        mask: Int,
        marker: Any?,
    ) : this(
        id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else description!!,
        if (mask and 8 != 0) emptyList() else images!!,
        if (mask and 16 != 0) emptyList() else directors!!,
        if (mask and 32 != 0) "" else country!!,
        if (mask and 64 != 0) emptyList() else producers!!,
        if (mask and 128 != 0) "" else provider!!,
        if (mask and 256 != 0) emptyList() else casts!!,
        if (mask and 512 != 0) emptyList() else genres!!,
        if (mask and 1024 != 0) emptyList() else parentalRatings!!,
        if (mask and 2048 != 0) 0L else publishDate,
        if (mask and 4096 != 0) "" else publishDateRaw!!,
        if (mask and 8192 != 0) "" else media!!,
        if (mask and 16384 != 0) 0L else duration,
        if (mask and 32768 != 0) 0L else watchedPosition,
        if (mask and 65536 != 0) false else isFavorite,
        if (mask and 131072 != 0) 0f else downloadProgress,
        if (mask and 262144 != 0) DownloadState.Idle else state!!,
        if (mask and 524288 != 0) 0L else downloadBytes,
        if (mask and 1048576 != 0) "" else downloadPath!!,
        if (mask and 2097152 != 0) emptyList() else cuePoints!!,
        if (mask and 4194304 != 0) PremiumContentType.free() else premiumContentType!!,
        if (mask and 8388608 != 0) null else externalUrl,
        isFamilySafe,
        if (mask and 33554432 != 0) null else mpegStreamDetails,
        if (mask and 67108864 != 0) "" else showId!!,
        if (mask and 134217728 != 0) "" else showTitle!!,
        if (mask and 268435456 != 0) 0 else seasonNumber,
        if (mask and 536870912 != 0) "" else seasonId!!,
        if (mask and 1073741824 != 0) 0 else episodeNumber,
        if (mask and Int.MIN_VALUE != 0) 0L else lastWatchedAt,
    )


    /**
     * Returns 0 because none of the written fields is a file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes each field in exactly the order createFromParcel reads it. Inserting, dropping or
     * reordering one write shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        // Writes the element count first, so the reader can build a List of that size with
        // Image.CREATOR. Elements carry no type header, so every element must be readable by that
        // creator.
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        // writeStringList pairs with createStringArrayList on the reading side. Because the list
        // is never null here, the reader's !! holds.
        out.writeStringList(directors)
        out.writeString(country)
        out.writeStringList(producers)
        out.writeString(provider)
        out.writeStringList(casts)
        // Genres and parental ratings follow the same count-then-elements layout as images.
        out.writeInt(genres.size)
        genres.forEach { it.writeToParcel(out, flags) }
        out.writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(out, flags) }
        out.writeLong(publishDate)
        out.writeString(publishDateRaw)
        out.writeString(media)
        out.writeLong(duration)
        out.writeLong(watchedPosition)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeFloat(downloadProgress)
        // The download state is stored by its name and rebuilt with DownloadState.valueOf. A name
        // that valueOf does not recognise throws instead of falling back to Idle.
        out.writeString(state.name)
        out.writeLong(downloadBytes)
        out.writeString(downloadPath)
        out.writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(out, flags) }
        // No presence flag is written because premiumContentType is non-null. The reader calls
        // PremiumContentType.CREATOR directly.
        premiumContentType.writeToParcel(out, flags)
        // externalUrl may be null. writeString accepts null, and the reader keeps it nullable by
        // calling readString without !!.
        out.writeString(externalUrl)
        out.writeInt(if (isFamilySafe) 1 else 0)
        // A 1 or 0 flag comes before the optional stream details. The reader checks the flag
        // first, so for null nothing else is written or read.
        if (mpegStreamDetails != null) {
            out.writeInt(1)
            mpegStreamDetails.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // showTitle is a var, so the parcel captures whatever value it holds at the time of
        // writing.
        out.writeString(showId)
        out.writeString(showTitle)
        out.writeInt(seasonNumber)
        out.writeString(seasonId)
        out.writeInt(episodeNumber)
        // lastWatchedAt is the last value written, matching the last named argument read in
        // createFromParcel.
        out.writeLong(lastWatchedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
            // Kotlin evaluates named arguments in source order, so the reads happen in write
            // order. The !! on strings holds because the writer never writes null for those
            // fields. CuePoint and StreamDetails creators come from parcelize's parcelableCreator.
            override fun createFromParcel(parcel: Parcel) = Episode(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                images = List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
                directors = parcel.createStringArrayList()!!,
                country = parcel.readString()!!,
                producers = parcel.createStringArrayList()!!,
                provider = parcel.readString()!!,
                casts = parcel.createStringArrayList()!!,
                genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                parentalRatings = List(parcel.readInt()) { ParentalRating.CREATOR.createFromParcel(parcel) },
                publishDate = parcel.readLong(),
                publishDateRaw = parcel.readString()!!,
                media = parcel.readString()!!,
                duration = parcel.readLong(),
                watchedPosition = parcel.readLong(),
                isFavorite = parcel.readInt() != 0,
                downloadProgress = parcel.readFloat(),
                state = DownloadState.valueOf(parcel.readString()!!),
                downloadBytes = parcel.readLong(),
                downloadPath = parcel.readString()!!,
                cuePoints = List(parcel.readInt()) { parcelableCreator<CuePoint>().createFromParcel(parcel) },
                premiumContentType = PremiumContentType.CREATOR.createFromParcel(parcel),
                externalUrl = parcel.readString(),
                isFamilySafe = parcel.readInt() != 0,
                mpegStreamDetails = if (parcel.readInt() != 0) parcelableCreator<StreamDetails>().createFromParcel(parcel) else null,
                showId = parcel.readString()!!,
                showTitle = parcel.readString()!!,
                seasonNumber = parcel.readInt(),
                seasonId = parcel.readString()!!,
                episodeNumber = parcel.readInt(),
                lastWatchedAt = parcel.readLong(),
            )

            // Returns an array of nulls of the requested size for the framework to fill with
            // Episodes.
            override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
        }
    }
}
