package components

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.downloads.ui.DownloadMediaAction
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadState
import coil.compose.AsyncImage
import java.util.concurrent.TimeUnit
import tv.app1001.android.R

/**
 * The row of a downloaded movie or episode (DownloadItemsContent, DownloadListItemRenderer): its
 * image [imageSize] dp wide, its title and, once downloaded, the texts of DownloadItemDetails
 * (type 0: minutes | size; that file is decompiled Compose and stands out of the build) or, until
 * then, its progress. A tap on a downloaded row sends [onClick]; the state button hands the item
 * to [onAction] (DownloadMediaAction type 0); the delete button hands it to [onMenu].
 */
@Composable
fun DownloadItemRow(
    item: DownloadItem,
    imageSize: Int,
    onAction: (DownloadItem) -> Unit,
    onClick: () -> Unit,
    onMenu: (DownloadItem) -> Unit,
) {
    val done = item.state == DownloadState.Completed
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = done, onClick = onClick).padding(8.dp)
            .testTag("downloads_play_${item.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(model = item.imageUrl, contentDescription = null, modifier = Modifier.width(imageSize.dp))
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(item.title)
            if (done) {
                Row {
                    Text(stringResource(R.string.minutes, TimeUnit.MILLISECONDS.toMinutes(item.duration).toString()))
                    Text("|", modifier = Modifier.padding(horizontal = 8.dp))
                    Text(Formatter.formatShortFileSize(LocalContext.current, item.downloadBytes))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val action = DownloadMediaAction(onAction as (Any?) -> Unit, item, 0)
        if (done) {
            IconButton(onClick = action) { Icon(Icons.Filled.CheckCircle, contentDescription = null) }
        } else {
            TextButton(onClick = action) { Text("${item.downloadProgress.toInt()}%") }
        }
        IconButton(onClick = { onMenu(item) }, modifier = Modifier.testTag("downloads_delete_${item.id}")) {
            Icon(Icons.Filled.Delete, contentDescription = null)
        }
    }
}
