package downloads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.bootstrap.ActionCallbackAdapter
import app.download.viewmodel.DownloadAction
import app.download.viewmodel.DownloadsAction
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.downloads.ui.DownloadItemsContent
import app.downloads.ui.DownloadListItemRenderer
import app.downloads.ui.DownloadMediaAction
import app.downloads.ui.DownloadsEventDispatcher
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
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

/**
 * The downloads list around the first-commit rows (the screen composable that hosts them is in no
 * file): DownloadsViewModel's rows through DownloadItemsContent, the episodes of the show it
 * filters on through DownloadListItemRenderer. A row's state button sends OnHandleDownload, a show
 * OnSetFilteringShowDownloads (back clears it), a downloaded row plays its file (DownloadMediaAction);
 * delete asks first (the title of ComposableSingletons' deleteConfirmationTitle and the text of
 * DownloadItemDetails type 1, both out of the build), then sends OnDeleteDownload.
 */
@Composable
private fun DownloadsContent(viewModel: DownloadsViewModel, onEvent: (DownloadsAction) -> Unit, openPlayer: (Any?) -> Unit) {
    val state = viewModel.stateFlow.collectAsState().value as DownloadsViewState
    val show = state.downloads.filterIsInstance<DownloadItemShow>().firstOrNull { it.id == state.filteringShowDetailId }
    BackHandler(enabled = show != null) { onEvent(DownloadAction) }
    var deleting by remember { mutableStateOf<DownloadItem?>(null) }
    // The app's download events (ActionCallbackAdapter kinds 4, 5 and 6).
    val send = remember(onEvent) { { event: Any -> onEvent(event as DownloadsAction) } }
    val handle = remember(send) { ActionCallbackAdapter(send, 4) }
    val delete = remember(send) { ActionCallbackAdapter(send, 5) }
    val filter = remember(send) { ActionCallbackAdapter(send, 6) }
    val play = remember(openPlayer) { { item: DownloadItem -> DownloadMediaAction(openPlayer, item, 1)() } }
    val ask = { item: DownloadItem -> deleting = item }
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
                if (show != null) {
                    items(rows.size, itemContent = DownloadListItemRenderer(rows, handle, ask, play, DownloadListItemRenderer.KIND_EPISODE).render)
                } else {
                    items(rows.size, itemContent = DownloadItemsContent(rows, handle, ask, { filter(it.id) }, play).content)
                }
            }
        }
    }
    deleting?.let { item ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.download_delete_confirmation_title)) },
            text = { Text(stringResource(R.string.download_delete_confirmation_description, item.title)) },
            confirmButton = {
                TextButton(onClick = { delete(item.id); deleting = null }, modifier = Modifier.testTag("downloads_delete_confirm")) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
