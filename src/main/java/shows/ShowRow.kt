package shows

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItemShow
import coil.compose.AsyncImage

/**
 * The row of a show whose episodes are downloaded (DownloadItemsContent): a tap hands the show to
 * [onClick]. Its content stands for DownloadShowItemContent (decompiled Compose, out of the
 * build): the show's image [imageSize] dp wide, its title, the number of its downloaded episodes
 * with their size, and an arrow.
 */
@Composable
fun ShowRow(show: DownloadItemShow, imageSize: Int, onClick: (DownloadItemShow) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(show) }.padding(8.dp).testTag("downloads_show_${show.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(model = show.imageUrl, contentDescription = null, modifier = Modifier.width(imageSize.dp))
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(show.title)
            Text("${show.episodes.size} | ${Formatter.formatShortFileSize(LocalContext.current, show.downloadBytes)}")
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(32.dp))
    }
}
