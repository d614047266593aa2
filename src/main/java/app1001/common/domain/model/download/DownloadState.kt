package app1001.common.domain.model.download

/**
 * Parcels store the constant by name; callers switching on ordinal rely on this order.
 */
enum class DownloadState {
    Idle,
    Downloading,
    Paused,
    Completed,
}
