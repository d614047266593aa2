package downloads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.download.viewmodel.DownloadAction
import app.download.viewmodel.DownloadsAction
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import app.downloads.ui.DownloadMediaAction
import app.downloads.ui.DownloadsEventDispatcher
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import android.text.format.Formatter
import sk.DownloadRoutes
import tv.app1001.android.R

/**
 * The downloads of the device (route [DownloadRoutes.route], "downloads"): DownloadsViewModel's
 * list, episodes grouped by show; a show opens its episodes, an item plays or is deleted.
 */
fun NavGraphBuilder.downloadsScreen(openPlayer: (Any?) -> Unit) {
    composable(DownloadRoutes.route, deepLinks = DownloadRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }) {
        val viewModel = hiltViewModel<DownloadsViewModel>()
        val onEvent = remember(viewModel) { DownloadsEventDispatcher(viewModel) }
        DownloadsContent(viewModel, onEvent, openPlayer)
    }
}

/** Stands for app/downloads/ui/DownloadItemsContent.kt and DownloadShowItemContent.kt until they compile. */
@Composable
private fun DownloadsContent(viewModel: DownloadsViewModel, onEvent: (DownloadsAction) -> Unit, openPlayer: (Any?) -> Unit) {
    val state = viewModel.stateFlow.collectAsState().value as DownloadsViewState
    // With a show filter, that show's episodes are listed; back clears the filter.
    val show = state.downloads.filterIsInstance<DownloadItemShow>().firstOrNull { it.id == state.filteringShowDetailId }
    BackHandler(enabled = show != null) { onEvent(DownloadAction) }
    val rows: List<DownloadItem> = show?.episodes ?: state.downloads.filterIsInstance<DownloadItem>()
    Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        if (show != null) {
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = { onEvent(DownloadAction) }, modifier = Modifier.testTag("downloads_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(show.title, fontWeight = FontWeight.Bold)
            }
        }
        if (rows.isEmpty() && !state.isLoading) {
            Text(stringResource(R.string.downloadsEmpty), modifier = Modifier.testTag("downloads_empty"))
        }
        // A new list of downloads is a new list (from its first row).
        key(rows) {
            LazyColumn(modifier = Modifier.fillMaxWidth().testTag("downloads_list")) {
                items(rows) { item -> DownloadRow(item, onEvent, openPlayer) }
            }
        }
    }
}

@Composable
private fun DownloadRow(item: DownloadItem, onEvent: (DownloadsAction) -> Unit, openPlayer: (Any?) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        if (item is DownloadItemShow) {
            // A show opens the list of its episodes.
            Text("${item.title} (${item.episodes.size})",
                modifier = Modifier.weight(1f).clickable { onEvent(OnSetFilteringShowDownloads(item.id)) }.padding(8.dp)
                    .testTag("downloads_show_${item.id}"))
        } else {
            // A movie or an episode plays from its downloaded file once it is complete (with its
            // size); until then the row shows how far the download is.
            val done = item.state == DownloadState.Completed
            val size = Formatter.formatShortFileSize(LocalContext.current, item.downloadBytes)
            Text(if (done) "${item.title} | $size" else "${item.title} (${item.downloadProgress.toInt()}%)",
                modifier = Modifier.weight(1f).clickable(enabled = done, onClick = DownloadMediaAction(openPlayer, item, 1)).padding(8.dp)
                    .testTag("downloads_play_${item.id}"))
        }
        // Deleting a show deletes each of its episodes.
        val ids = if (item is DownloadItemShow) item.episodes.map { it.id } else listOf(item.id)
        IconButton(onClick = { ids.forEach { onEvent(OnDeleteDownload(it)) } }, modifier = Modifier.testTag("downloads_delete_${item.id}")) {
            Icon(Icons.Filled.Delete, contentDescription = null)
        }
    }
}
