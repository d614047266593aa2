/*
 * Supplies a lazy-list item lambda that looks up the download at the given index. A movie becomes
 * a download row and a show becomes a show row, each wired to its own callbacks. Any other
 * download type draws nothing.
 */
package app.downloads.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import components.DownloadItemRow
import shows.ShowRow

internal class DownloadItemsContent(
    private val downloads: List<DownloadItem>,
    private val onMovieAction: (DownloadItem) -> Unit,
    private val onMovieMenu: (DownloadItem) -> Unit,
    private val onShowAction: (DownloadItemShow) -> Unit,
    private val onEpisodeAction: (DownloadItem) -> Unit,
) {
    /**
     * The index must lie within downloads; an out-of-range index throws.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (val item = downloads[index]) {
            is DownloadItemMovie -> {
                // The row's fourth callback runs onEpisodeAction with this same movie item.
                DownloadItemRow(
                    item,
                    100,
                    onMovieAction,
                    { onEpisodeAction(item) },
                    onMovieMenu
                )
            }

            is DownloadItemShow -> {
                ShowRow(item, 100, onShowAction)
            }

            else -> {}
        }
    }
}
