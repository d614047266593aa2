/*
 * A media item played from a stored file at downloadPath.
 */
package app1001.common.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadMedia(
    override val asset: MediaAsset,
    override val watchedPosition: Long = 0,
    val downloadPath: String
) : Media()
