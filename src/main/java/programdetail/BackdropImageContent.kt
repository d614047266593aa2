/*
 * Shows a channel's clean backdrop image as a centered 120dp-tall banner inside a column.
 */
package programdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import composeutils.ProgramBackdrop
import images.findImage

/**
 * The ColumnScope receiver lets align center it in the parent Column.
 */
@Composable
internal fun ColumnScope.BackdropImageContent(
    channel: Channel,
) {
    val backdropImage = channel.images.findImage(
        Image.Type.BackdropClean
    )

    val modifier = Modifier
        .height(120.dp)
        .align(Alignment.CenterHorizontally)

    // Padding follows height in the chain, so the bottom 16dp is taken from the 120dp, leaving
    // 104dp of image height.
    ProgramBackdrop(backdropImage, null, modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
}
