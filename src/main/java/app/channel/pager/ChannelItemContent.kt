/*
 * Holds a channel, its programs and display settings so that a composable call can render them
 * later through ChannelItem. Invoking it passes every captured value on unchanged, including the
 * click handler that receives the chosen Program.
 */
package app.channel.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import dialogs.IspDialogStateKt
import guide.ChannelItem

class ChannelItemContent(
    private val channel: Channel,
    private val programs: List<Program>,
    private val modifier: Modifier,
    private val scope: IspDialogStateKt,
    private val fraction: Float,
    private val onClick: (Program) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The fraction is passed here, while the pager call in LazyItemContent leaves it out.
        ChannelItem(
            channel = channel,
            programs = programs,
            modifier = modifier,
            scope = scope,
            fraction = fraction,
            onClick = onClick
        )
    }
}
