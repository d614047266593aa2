/*
 * Holds one show's catalog metadata, playback and download progress, premium type and season data
 * as an immutable model that kotlinx serialization can encode and that is written to and read from
 * an Android Parcel by hand. The primary constructor holds the defaults, and the secondary
 * constructor rebuilds them from a bit mask for Java callers. writeToParcel emits each property in
 * a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence into the
 * primary constructor, so the two must always be edited together. Nested values such as images,
 * genres, cue points, subtype and seasons are written and read by their own parcel code.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * The generated serializer works from the primary constructor's properties, so id and
 * isFamilySafe, which have no defaults, must be present in any input being decoded.
 */
@Serializable
data class Show(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(),
    override val directors: List<String> = listOf(),
    override val country: String = "",
    override val producers: List<String> = listOf(),
    override val provider: String = "",
    override val casts: List<String> = listOf(),
    override val genres: List<Genre> = listOf(),
    override val publishDate: Long = 0,
    override val publishDateRaw: String = "",
    override val isFavorite: Boolean = false,
    override val parentalRatings: List<ParentalRating> = listOf(),
    override val media: String = "",
    override val duration: Long = 0,
    override val watchedPosition: Long = 0,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = listOf(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean,

    val subtype: ShowSubType = ShowSubType.SERIES,
    val trailer: String = "",
    val isComingSoonContent: Boolean = false,
    val seasonCount: Int = 0,
    val seasons: List<Season> = listOf()
) : MediaAsset() {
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
        publishDate: Long,
        publishDateRaw: String?,
        isFavorite: Boolean,
        parentalRatings: List<ParentalRating>?,
        media: String?,
        duration: Long,
        watchedPosition: Long,
        downloadProgress: Float,
        state: DownloadState?,
        downloadBytes: Long,
        downloadPath: String?,
        cuePoints: List<CuePoint>?,
        premiumContentType: PremiumContentType?,
        externalUrl: String?,
        isFamilySafe: Boolean,
        subtype: ShowSubType?,
        trailer: String?,
        isComingSoonContent: Boolean,
        seasonCount: Int,
        seasons: List<Season>?,
        mask: Int,
        marker: Any?,
    ) : this(
        id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else description!!,
        if (mask and 8 != 0) listOf() else images!!,
        if (mask and 16 != 0) listOf() else directors!!,
        if (mask and 32 != 0) "" else country!!,
        if (mask and 64 != 0) listOf() else producers!!,
        if (mask and 128 != 0) "" else provider!!,
        if (mask and 256 != 0) listOf() else casts!!,
        if (mask and 512 != 0) listOf() else genres!!,
        if (mask and 1024 != 0) 0 else publishDate,
        if (mask and 2048 != 0) "" else publishDateRaw!!,
        if (mask and 4096 != 0) false else isFavorite,
        if (mask and 8192 != 0) listOf() else parentalRatings!!,
        if (mask and 16384 != 0) "" else media!!,
        if (mask and 32768 != 0) 0 else duration,
        if (mask and 65536 != 0) 0 else watchedPosition,
        if (mask and 131072 != 0) 0f else downloadProgress,
        if (mask and 262144 != 0) DownloadState.Idle else state!!,
        if (mask and 524288 != 0) 0 else downloadBytes,
        if (mask and 1048576 != 0) "" else downloadPath!!,
        if (mask and 2097152 != 0) listOf() else cuePoints!!,
        if (mask and 4194304 != 0) PremiumContentType.free() else premiumContentType!!,
        if (mask and 8388608 != 0) null else externalUrl,
        isFamilySafe,
        if (mask and 33554432 != 0) ShowSubType.SERIES else subtype!!,
        if (mask and 67108864 != 0) "" else trailer!!,
        if (mask and 134217728 != 0) false else isComingSoonContent,
        if (mask and 268435456 != 0) 0 else seasonCount,
        if (mask and 536870912 != 0) listOf() else seasons!!,
    )


    // Lists of parcelables are written as their size followed by each item.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The order of these writes is the wire format: the reader pulls the same types in the
        // same order, so inserting, removing or swapping a line here without the matching change
        // in createFromParcel shifts every later read.
        writeString(id)
        writeString(title)
        writeString(description)
        writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        // A string list is written with its own length prefix and is read back with
        // createStringArrayList, not with the size-then-items loop used for parcelable lists.
        writeStringList(directors)
        writeString(country)
        writeStringList(producers)
        writeString(provider)
        writeStringList(casts)
        writeInt(genres.size)
        genres.forEach { it.writeToParcel(dest, flags) }
        writeLong(publishDate)
        writeString(publishDateRaw)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isFavorite) 1 else 0)
        writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(dest, flags) }
        writeString(media)
        writeLong(duration)
        writeLong(watchedPosition)
        writeFloat(downloadProgress)
        // The download state travels as its name and is rebuilt with DownloadState.valueOf, so
        // renaming an entry makes older parcels that hold the old name fail to read.
        writeString(state.name)
        writeLong(downloadBytes)
        writeString(downloadPath)
        writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(dest, flags) }

        // No size or null marker is written here: the premium type writes its own fields inline,
        // and the reader calls PremiumContentType.CREATOR directly at this position.
        premiumContentType.writeToParcel(dest, flags)
        // externalUrl is the only string allowed to be null; the reader takes it without the !!
        // used for the other strings.
        writeString(externalUrl)
        writeInt(if (isFamilySafe) 1 else 0)

        // The subtype writes itself inline and is read back at this position with
        // parcelableCreator<ShowSubType>().
        subtype.writeToParcel(dest, flags)
        writeString(trailer)
        writeInt(if (isComingSoonContent) 1 else 0)
        // seasonCount is stored apart from the seasons list and is not checked against it, so a
        // show with seasonCount 3 and an empty seasons list round-trips unchanged.
        writeInt(seasonCount)
        writeInt(seasons.size)
        seasons.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Show> = object : Parcelable.Creator<Show> {
            // Each string except externalUrl is unwrapped with !!, so a null in any of those
            // positions throws instead of producing a partial Show.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are evaluated top to bottom, which keeps the reads in write order; for
                // example, two images arrive as the int 2 followed by two Image records, and
                // List(2) calls Image.CREATOR twice to consume exactly those records.
                Show(
                    id = readString()!!,
                    title = readString()!!,
                    description = readString()!!,
                    images = List(readInt()) { Image.CREATOR.createFromParcel(this) },
                    directors = createStringArrayList()!!,
                    country = readString()!!,
                    producers = createStringArrayList()!!,
                    provider = readString()!!,
                    casts = createStringArrayList()!!,
                    genres = List(readInt()) { Genre.CREATOR.createFromParcel(this) },
                    publishDate = readLong(),
                    publishDateRaw = readString()!!,
                    isFavorite = readInt() != 0,
                    parentalRatings = List(readInt()) { ParentalRating.CREATOR.createFromParcel(this) },
                    media = readString()!!,
                    duration = readLong(),
                    watchedPosition = readLong(),
                    downloadProgress = readFloat(),
                    state = DownloadState.valueOf(readString()!!),
                    downloadBytes = readLong(),
                    downloadPath = readString()!!,
                    cuePoints = List(readInt()) { parcelableCreator<CuePoint>().createFromParcel(this) },
                    premiumContentType = PremiumContentType.CREATOR.createFromParcel(this),
                    externalUrl = readString(),
                    isFamilySafe = readInt() != 0,
                    subtype = parcelableCreator<ShowSubType>().createFromParcel(this),
                    trailer = readString()!!,
                    isComingSoonContent = readInt() != 0,
                    seasonCount = readInt(),
                    seasons = List(readInt()) { parcelableCreator<Season>().createFromParcel(this) },
                )
            }

            // Returns an array of the requested size filled with nulls, for Parcel to fill when it
            // reads arrays of Show.
            override fun newArray(size: Int) = arrayOfNulls<Show>(size)
        }
    }
}
