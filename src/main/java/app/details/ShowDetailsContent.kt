/*
 * Forwards every argument unchanged to ShowControls, so show details render through this one entry
 * point with no extra layout or logic.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Show

@Composable
fun ShowDetailsContent(
    item: Any?,
    description: String?,
    onClick: () -> Unit,
    show: Show,
    modifier: Modifier = Modifier,
) {
    ShowControls(
        item = item,
        description = description,
        onClick = onClick,
        show = show,
        modifier = modifier,
    )
}
