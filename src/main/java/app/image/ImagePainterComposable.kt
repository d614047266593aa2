/*
 * Bundles a Painter that is already built with its layout and drawing settings, so invoke can pass
 * them unchanged to ImagePainter from a composable scope. It takes no model, no load callbacks and
 * no filterQuality, so nothing is loaded or observed here.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

internal class ImagePainterComposable(
    private val modifier: Modifier,
    private val painter: Painter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) {

    @Composable
    operator fun invoke() {
        ImagePainter(
            modifier = modifier,
            painter = painter,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
