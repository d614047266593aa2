package layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list's tappable item (DownloadListItemRenderer's season rows): [content], a tap sends [onClick]. */
@Composable
fun ListItem(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.clickable(onClick = onClick).padding(8.dp)) { content() }
}
