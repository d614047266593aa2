package downloads

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadState
import details.detailViewModelComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.app1001.android.R

/**
 * A detail page's download control (the movie's, an episode's), standing for the detail screens'
 * download button and mobile-data dialog (ScreenLambdas' MobileDataDownloadDialog) until they
 * compile: sends [add] (the page's AddDownload) to the app's downloads and shows the asset's
 * download as the store has it; while the Wi-Fi-only setting holds it back, the dialog sends
 * [allow] (UpdateDownloadOnMobileData) or [close] (the page's dismiss action; without one the
 * dialog just drops the held download).
 */
@Composable
internal fun DownloadControl(assetId: String, enabled: Boolean, add: () -> Any, allow: Any, close: Any?) {
    val component = detailViewModelComponent().activityScope.component
    val scope = rememberCoroutineScope()
    val stored by remember(component) { component.createImageLoader().assetStore.downloadsFlow }.collectAsState()
    // The controller reads the catalog account from the configuration: built off the main thread.
    val send = { action: Any? ->
        scope.launch(Dispatchers.IO) { DownloadController.of(component).let { if (action == null) it.pending.value = null else it.dispatch(action) } }
        Unit
    }
    val pending by produceState<DownloadItem?>(null, component) {
        withContext(Dispatchers.IO) { DownloadController.of(component) }.pending.collect { value = it }
    }
    val row = stored[assetId]
    Button(onClick = { send(add()) }, enabled = enabled && row == null, modifier = Modifier.testTag("detail_download_$assetId")) {
        Text(when (row?.state) {
            null -> "Download"
            DownloadState.Completed -> "Downloaded"
            else -> "Downloading ${row.downloadProgress.toInt()}%"
        })
    }
    if (pending?.id == assetId) {
        AlertDialog(
            onDismissRequest = { send(close) },
            title = { Text(stringResource(R.string.downloadOverMobileDataTitle)) },
            text = { Text(stringResource(R.string.downloadOverMobileDataDescription)) },
            confirmButton = {
                TextButton(onClick = { send(allow) }, modifier = Modifier.testTag("download_mobile_data_accept")) {
                    Text(stringResource(R.string.downloadOverMobileDataAcceptButton))
                }
            },
            dismissButton = { TextButton(onClick = { send(close) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
