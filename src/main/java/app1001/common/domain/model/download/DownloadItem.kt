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
) : DownloadItem()
