/*
 * Movie is a serializable, parcelable record of one video asset: its catalogue metadata, playback
 * position, download progress, premium status and optional stream details. A mask-driven secondary
 * constructor fills in defaults and then hands off to the primary one. writeToParcel flattens
 * every field into a Parcel in a fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order, so the two must change together. Element lists travel as a count followed by
 * each element, and the nullable stream details travel behind a 0/1 presence flag.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * Only id and isFamilySafe lack defaults, so both must always be supplied; every other property
 * falls back to an empty string, empty list, zero, false, Idle, Free() or null.
 */
@Serializable
data class Movie(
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
    override val duration: Long = 0,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0F,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean,
    val isComingSoonContent: Boolean = false,
    val mpegStreamDetails: StreamDetails? = null,
    val trailer: String = "",
    val isLive: Boolean = false,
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
        isComingSoonContent: Boolean,
        mpegStreamDetails: StreamDetails?,
        trailer: String?,
        isLive: Boolean,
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
        if (mask and 16384 != 0) 0 else duration,
        if (mask and 32768 != 0) 0L else watchedPosition,
        if (mask and 65536 != 0) false else isFavorite,
        if (mask and 131072 != 0) 0F else downloadProgress,
        if (mask and 262144 != 0) DownloadState.Idle else state!!,
        if (mask and 524288 != 0) 0L else downloadBytes,
        if (mask and 1048576 != 0) "" else downloadPath!!,
        if (mask and 2097152 != 0) emptyList() else cuePoints!!,
        if (mask and 4194304 != 0) PremiumContentType.Free() else premiumContentType!!,
        if (mask and 8388608 != 0) null else externalUrl,
        isFamilySafe,
        if (mask and 33554432 != 0) false else isComingSoonContent,
        if (mask and 67108864 != 0) null else mpegStreamDetails,
        if (mask and 134217728 != 0) "" else trailer!!,
        if (mask and 268435456 != 0) false else isLive,
    )


    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, so inserting, removing or
     * reordering a write without mirroring it there shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
        // Images are written as a count and then each Image in turn; the reader loops that many
        // times with Image.CREATOR, so a three-image movie writes 3 followed by three Image
        // payloads.
        val images = this.images
        dest.writeInt(images.size)
        for (element in images) {
            element.writeToParcel(dest, flags)
        }

        // String lists use writeStringList, and the reader uses createStringArrayList with !!, so
        // these lists come back as ArrayLists and must not be written as null.
        dest.writeStringList(directors)
        dest.writeString(this.country)
        dest.writeStringList(this.producers)
        dest.writeString(this.provider)
        dest.writeStringList(this.casts)
        // Genres follow the same count-then-elements layout as images, read back through
        // Genre.CREATOR.
        val genres = this.genres
        dest.writeInt(genres.size)
        for (element in genres) {
            element.writeToParcel(dest, flags)
        }

        // Parental ratings also use the count-then-elements layout, read back through
        // ParentalRating.CREATOR.
        val parentalRatings = this.parentalRatings
        dest.writeInt(parentalRatings.size)
        for (element in parentalRatings) {
            element.writeToParcel(dest, flags)
        }

        dest.writeLong(this.publishDate)
        dest.writeString(this.publishDateRaw)
        dest.writeString(this.media)
        dest.writeLong(this.duration)
        dest.writeLong(this.watchedPosition)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader maps any nonzero
        // value back to true.
        dest.writeInt(if(this.isFavorite) 1 else 0)
        dest.writeFloat(this.downloadProgress)
        // The download state travels as its constant name and is rebuilt with
        // DownloadState.valueOf, so a name that is unknown on the reading side throws
        // IllegalArgumentException.
        dest.writeString(this.state.name)
        dest.writeLong(this.downloadBytes)
        dest.writeString(this.downloadPath)
        // Cue points use the count-then-elements layout; the reader obtains CuePoint's creator
        // through parcelableCreator rather than a CREATOR field.
        val cuePoints = this.cuePoints
        dest.writeInt(cuePoints.size)
        for (element in cuePoints) {
            element.writeToParcel(dest, flags)
        }

        // The premium type is written without a presence flag because the property is non-null;
        // the reader always calls PremiumContentType.CREATOR for it.
        this.premiumContentType.writeToParcel(dest, flags)
        // externalUrl is the only nullable string here; writeString accepts null and readString
        // returns it, so its read has no !!.
        dest.writeString(this.externalUrl)
        dest.writeInt(if(this.isFamilySafe) 1 else 0)
        dest.writeInt(if(this.isComingSoonContent) 1 else 0)
        // A 0 means no stream details follow; a 1 means a StreamDetails payload comes next, and
        // the reader checks the same flag before it calls the creator.
        val mpegStreamDetails = this.mpegStreamDetails
        if (mpegStreamDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mpegStreamDetails.writeToParcel(dest, flags)
        }

        dest.writeString(this.trailer)
        dest.writeInt(if(this.isLive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> =
            object : Parcelable.Creator<Movie> {
                override fun createFromParcel(source: Parcel): Movie {
                    // The !! on non-null strings throws NullPointerException if the parcel holds
                    // null there, which writeToParcel never writes for these fields.
                    val id = source.readString()!!
                    val title = source.readString()!!
                    val description = source.readString()!!
                    val imagesList = mutableListOf<Image>()
                    // repeat reads the count once, before the loop, and each iteration consumes
                    // one complete Image from the parcel.
                    repeat(times = source.readInt()) {
                        imagesList.add(element = Image.CREATOR.createFromParcel(source))
                    }
                    // The resulting ArrayList is passed straight in as the List property without
                    // copying.
                    val directors = source.createStringArrayList()!!
                    val country = source.readString()!!
                    val producers = source.createStringArrayList()!!
                    val provider = source.readString()!!
                    val casts = source.createStringArrayList()!!
                    val genresList = mutableListOf<Genre>()
                    repeat(times = source.readInt()) {
                        genresList.add(element = Genre.CREATOR.createFromParcel(source))
                    }
                    val parentalRatingsList = mutableListOf<ParentalRating>()
                    repeat(times = source.readInt()) {
                        parentalRatingsList.add(element = ParentalRating.CREATOR.createFromParcel(source))
                    }
                    val publishDate = source.readLong()
                    val publishDateRaw = source.readString()!!
                    val media = source.readString()!!
                    val duration = source.readLong()
                    val watchedPosition = source.readLong()
                    val isFavorite = source.readInt() != 0

                    val downloadProgress = source.readFloat()
                    // valueOf needs the exact name that writeToParcel stored from state.name.
                    val state = DownloadState.valueOf(source.readString()!!)
                    val downloadBytes = source.readLong()
                    val downloadPath = source.readString()!!
                    val cuePoints = mutableListOf<CuePoint>()
                    repeat(times = source.readInt()) {
                        // parcelableCreator is a reified kotlinx.parcelize helper that returns the
                        // Parcelable.Creator for the type named by its type argument.
                        cuePoints.add(element = parcelableCreator<CuePoint>().createFromParcel(source))
                    }
                    // This read is paired with premiumContentType.writeToParcel and takes no
                    // presence flag.
                    val premiumContentType = PremiumContentType.CREATOR.createFromParcel(source)
                    val externalUrl = source.readString()
                    val isFamilySafe = source.readInt() != 0

                    val isComingSoonContent = source.readInt() != 0
                    // Reading the int here consumes the presence flag, so when it is 0 no
                    // StreamDetails bytes are read.
                    val mpegStreamDetails =
                        if (source.readInt() == 0) null
                        else parcelableCreator<StreamDetails>().createFromParcel(source)
                    val trailer = source.readString()!!
                    // isLive is the last value written, so this read ends the Movie's portion of
                    // the parcel.
                    val isLive = source.readInt() != 0
                    // Named arguments bind each decoded value to its property, so the
                    // constructor's parameter order does not affect decoding; only the read order
                    // above does.
                    return Movie(
                        id = id,
                        title = title,
                        description = description,
                        images = imagesList,
                        directors = directors,
                        country = country,
                        producers = producers,
                        provider = provider,
                        casts = casts,
                        genres = genresList,
                        parentalRatings = parentalRatingsList,
                        publishDate = publishDate,
                        publishDateRaw = publishDateRaw,
                        media = media,
                        duration = duration,
                        watchedPosition = watchedPosition,
                        isFavorite = isFavorite,
                        downloadProgress = downloadProgress,
                        state = state,
                        downloadBytes = downloadBytes,
                        downloadPath = downloadPath,
                        cuePoints = cuePoints,
                        premiumContentType = premiumContentType,
                        externalUrl = externalUrl,
                        isFamilySafe = isFamilySafe,
                        isComingSoonContent = isComingSoonContent,
                        mpegStreamDetails = mpegStreamDetails,
                        trailer = trailer,
                        isLive = isLive,
                    )
                }

                // Allocates an array of nulls that the Parcel framework fills when it unparcels
                // Movie arrays.
                override fun newArray(size: Int): Array<Movie?> {
                    return arrayOfNulls(size = size)
                }
            }
    }
}
