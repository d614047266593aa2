/*
 * Draws one channel cell of the grid: a clickable box that holds the channel's clean backdrop
 * image. The box is highlighted when its position matches the selected index.
 */
package app.channel.pager

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ImageView
import images.findImage
import theme.AppTheme

class ChannelPageItem(
  val selectedIndex: Int,
  val channels: List<Channel>,
  val onItemClick: (Int) -> Unit,
) : @Composable LazyGridItemScope.(index: Int) -> Unit {

  @Composable
  override fun invoke(scope: LazyGridItemScope, index: Int) {
    // The index stays in range because the grid's item count is channels.size, taken from the same
    // list.
    val channel = channels[index]
    // Only the cell whose position equals selectedIndex gets the primary colour. For example,
    // selectedIndex 2 highlights the third cell, and every other cell uses the surface colour.
    val backgroundColor = if ( selectedIndex == index ) AppTheme.colors.primary else AppTheme.colors.surface

    // The whole box is the click target, and it reports the cell's grid position rather than the
    // channel.
    Box(
      modifier = Modifier
        .background(backgroundColor)
        .clickable { onItemClick(index) }
    ) {
      ImageView(
        findImage(channel.images, Image.Type.BackdropClean),
        null,
        Modifier.aspectRatio(1f)
          .padding(12.dp)
      )
    }
  }

}
