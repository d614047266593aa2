/*
 * Media wrapping a MediaAsset, with watched position defaulting to zero.
 */
package app1001.common.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class TrailerMedia(
    override val asset: MediaAsset,
    override val watchedPosition: Long = 0
) : Media()
