package headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A list's group header (DownloadListItemRenderer): [title], bold while its group is
 * [isExpanded]; a tap sends [onClick].
 */
@Composable
fun GroupHeader(title: String, isExpanded: Boolean, onClick: () -> Unit) {
    Text(
        title,
        fontWeight = if (isExpanded) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
    )
}
