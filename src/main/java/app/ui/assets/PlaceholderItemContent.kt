/*
 * Draws one loading card in a lazy list item. It is a LogoPlaceholder sized like real asset cards,
 * with the cardWidth aspect ratio, full row height and 8 percent rounded corners, and it is
 * covered by a visible shimmer.
 */
package app.ui.assets

import androidx.compose.ui.Modifier
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

class PlaceholderItemContent(private val cardWidth: Float) : Function1<LazyItemScope, Unit> {
    override fun invoke(item: LazyItemScope) {
        // clip precedes placeholder in the chain, so the shimmer is drawn inside the rounded
        // shape.
        LogoPlaceholder(
            modifier = with(item) { Modifier.animateItem() }
                .aspectRatio(cardWidth)
                .fillMaxHeight()
                .clip(RoundedCornerShape(8))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
    }
}
