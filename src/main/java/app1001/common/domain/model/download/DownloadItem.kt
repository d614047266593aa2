/*
 * Models the rows of the downloads list as a sealed hierarchy. DownloadItem fixes the fields every
 * row shares, and DownloadItemMovie, DownloadItemEpisode and DownloadItemShow add their own.
 * Because the class is sealed and all three subclasses are in this file, a when over a
 * DownloadItem can cover them exhaustively. An episode repeats its show's id, title, image and
 * description next to its season and episode numbers. A show holds its episodes as a list of
 * DownloadItemEpisode. In each subclass, id is the only constructor parameter without a default.
 */
package app1001.common.domain.model.download

/**
 * A row of the downloads list: a movie, an episode, or a show grouping its episodes.
 */
sealed class DownloadItem {
    abstract val id: String
    abstract val title: String
    abstract val imageUrl: String
    abstract val downloadProgress: Float
    abstract val state: DownloadState
    abstract val downloadBytes: Long
    abstract val downloadPath: String
    abstract val description: String
    abstract val duration: Long
    abstract val isFamilySafe: Boolean
}

/**
 * A downloaded movie, with only the shared fields.
 */
data class DownloadItemMovie(
    override val id: String,
    override val title: String = "",
    override val imageUrl: String = "",
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val description: String = "",
    override val duration: Long = 0L,
    override val isFamilySafe: Boolean = false,
) : DownloadItem()

/**
 * Each episode repeats its show's details; seasonNumber and episodeNumber default to 0.
 */
data class DownloadItemEpisode(
    override val id: String,
    override val title: String = "",
    override val imageUrl: String = "",
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val description: String = "",
    override val duration: Long = 0L,
    override val isFamilySafe: Boolean = false,
    val showId: String = "",
    val showTitle: String = "",
    val showImageUrl: String = "",
    val showDescription: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
) : DownloadItem()

/**
 * In the Java-style constructor the parameter order decides the mask bits. Because episodes comes
 * before isFamilySafe, 512 resets episodes to empty and 1024 resets isFamilySafe to false. Bit 0
 * is never checked, so a null id throws at its non-null assertion.
 */
data class DownloadItemShow(
    override val id: String,
    override val title: String = "",
    override val imageUrl: String = "",
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val description: String = "",
    override val duration: Long = 0L,
    val episodes: List<DownloadItemEpisode> = emptyList(),
    override val isFamilySafe: Boolean = false,
) : DownloadItem() {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        id: String?,
        title: String?,
        imageUrl: String?,
        downloadProgress: Float,
        state: DownloadState?,
        downloadBytes: Long,
        downloadPath: String?,
        description: String?,
        duration: Long,
        episodes: List<DownloadItemEpisode>?,
        isFamilySafe: Boolean,
        mask: Int,
        marker: Any?,
    ) : this(
        id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else imageUrl!!,
        if (mask and 8 != 0) 0f else downloadProgress,
        if (mask and 16 != 0) DownloadState.Idle else state!!,
        if (mask and 32 != 0) 0L else downloadBytes,
        if (mask and 64 != 0) "" else downloadPath!!,
        if (mask and 128 != 0) "" else description!!,
        if (mask and 256 != 0) 0L else duration,
        if (mask and 512 != 0) emptyList() else episodes!!,
        if (mask and 1024 != 0) false else isFamilySafe,
    )
}
