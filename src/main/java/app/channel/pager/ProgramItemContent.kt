/*
 * Builds one program row. It formats the start and end times, looks up a clean backdrop image and
 * the channel logo, and checks that the watched progress is in range. It then passes these values
 * with an empty string to ProgramItem, and a click on the row sends that program to the handler.
 */
package app.channel.pager

import app.downloads.ui.DownloadRowAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import formatting.timeFormat
import guide.ProgramItem
import media.findImage

class ProgramItemContent(
    private val channel: Channel?,
    private val onProgramClick: (Program) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: Program, padding: PaddingValues) {
        // The padding is applied before clickable, and the click wrapper captures this row's
        // program.
        val modifier = Modifier.padding(padding)
            .clickable(onClick = DownloadRowAction(5, onProgramClick, item))
        val format = timeFormat
        // Both times use the same formatter and are joined as "start - end".
        val time = "${format.format(item.startTime)} - ${format.format(item.endTime)}"
        val image = findImage(item.images, Image.Type.BackdropClean)
        val title = item.title
        val channelImages = channel?.images
        // Без канала или его картинок логотип остаётся пустым
        val logo = if (channelImages != null) findImage(channelImages, Image.Type.Logo) else Image()
        val watchedProgress = item.watchedProgress
        // Progress outside 0..1 becomes 0. For example, 0.4 passes through, while 1.3 or -0.2
        // become 0. NaN also becomes 0 because it lies in no range.
        val progress = if (watchedProgress in 0.0f..1.0f) item.watchedProgress else 0.0f
        ProgramItem(modifier, time, image, title, "", logo, progress)
    }
}
