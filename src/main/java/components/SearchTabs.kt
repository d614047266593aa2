package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

/**
 * A row of tabs, one per entry of [tabs] titled by [titleOf]; the one at [selectedIndex] (none
 * when -1) is bold. A tap hands its index and its entry to [onTabClick].
 */
@Composable
fun <T> SearchTabs(
    tabs: List<T>,
    titleOf: (Int) -> String,
    selectedIndex: Int,
    onTabClick: (Int, T) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        tabs.forEachIndexed { index, tab ->
            TextButton(onClick = { onTabClick(index, tab) }, modifier = Modifier.testTag("search_tab_$index")) {
                Text(titleOf(index), fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
}
