/*
 * Renders one row of a lazy list whose items and callbacks arrive untyped, with kind choosing how
 * each is cast. Episodes become download rows, seasons become clickable list items, and any other
 * kind becomes a group header. The caller must pass items and callbacks of the shapes each branch
 * casts to.
 */
package app.downloads.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import components.DownloadItemRow
import headers.GroupHeader
import layout.ListItem
import seasons.SeasonItem

internal class DownloadListItemRenderer(
    private val items: List<Any?>,
    private val content: Any?,
    private val key: Any?,
    private val onItemClick: Any?,
    private val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    val render: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (kind) {
            KIND_EPISODE -> {
                val episode = items[index] as DownloadItemEpisode
                // Here content, onItemClick bound to this episode, and key fill the row's three
                // callback slots, in that order.
                DownloadItemRow(
                    episode,
                    100,
                    content as (DownloadItem) -> Unit,
                    { (onItemClick as (DownloadItem) -> Unit)(episode) },
                    key as (DownloadItem) -> Unit
                )
            }
            KIND_SEASON -> {
                val season = items[index] as SeasonItem
                // A click passes the season and its index to key first, then the season alone to
                // content.
                ListItem(
                    onClick = {
                        (key as (SeasonItem, Int) -> Unit)(season, index)
                        (content as (SeasonItem) -> Unit)(season)
                    },
                    modifier = Modifier,
                    content = { SeasonLabel(season, onItemClick) },
                )
            }
            else -> {
                val header = items[index]
                // The selection key is either the item's index or the item itself
                val isExpanded: Boolean =
                    if (key is Int) key == index else key == header
                // The title is the string content returns for this index and item; a click passes
                // both to onItemClick.
                GroupHeader(
                    (content as @Composable (Int, Any?) -> String)(index, header),
                    isExpanded,
                    onClick = { (onItemClick as (Int, Any?) -> Unit)(index, header) }
                )
            }
        }
    }

    companion object {
        const val KIND_EPISODE = 0
        const val KIND_SEASON = 1
    }
}
