/*
 * Wraps one episode together with its series list so playback can step between neighbours: each
 * navigation call finds the current asset in episodes by id and returns a copy pointing at the
 * adjacent entry.
 */
package app1001.common.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeMedia(
    override val asset: Episode,
    val episodes: List<Episode>,
    override val watchedPosition: Long = if (asset.watchedProgress > 0f && asset.watchedProgress < 1f) {
        asset.watchedPosition
    } else {
        0
    }
) : Media() {

    override fun hasNext(): Boolean {
        // -1 when the asset is not in the list, which then has no next episode
        val index = episodes.indexOfFirst {
            it.id == asset.id
        }
        return index >= 0 && index + 1 < episodes.size
    }

    override fun next(): EpisodeMedia? {
        // The first matching id wins, so duplicate ids resolve to the earliest entry; a miss
        // returns null.
        var index = episodes.indexOfFirst {
            it.id == asset.id
        }.takeIf {
            it in episodes.indices
        } ?: return null
        index++ //next
        return if (index in episodes.indices) {
            copy(
                asset = episodes[index]
            )
        } else {
            null
        }
    }

    override fun previous(): EpisodeMedia? {
        var index = episodes.indexOfFirst {
            it.id == asset.id
        }.takeIf {
            it in episodes.indices
        } ?: return null
        // With the asset at index 0, index becomes -1, which fails the range check and yields
        // null.
        index-- //previous
        return if (index in episodes.indices) {
            copy(
                asset = episodes[index]
            )
        } else {
            null
        }
    }
}
