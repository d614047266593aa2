/*
 * Fills a lazy grid with one cell per channel. Each cell is drawn by ChannelPageItem, which gets
 * the same selection index and click callback.
 */
package app.channel.pager

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app1001.common.domain.model.Channel

class ChannelGridBuilder(
  val selectedIndex: Int,
  val channels: List<Channel>,
  val onItemClick: (Int) -> Unit,
) : LazyGridScope.() -> Unit {

  override fun invoke(builder: LazyGridScope) {
    builder.items(
      count = channels.size,
      key = null,
      contentType = { channels[it] },
      itemContent = ChannelPageItem(selectedIndex, channels, onItemClick)
    )
  }

}
