/*
 * Bundles the arguments of one ImageError call into an object whose invoke makes that call from a
 * composable scope. It holds no coil ImageLoader. It carries the placeholder, error and fallback
 * painters, and an onError callback next to onLoading and onSuccess.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

internal class ImageErrorComposable(
    private val model: Any?,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val placeholder: Painter?,
    private val errorPainter: Painter?,
    private val fallbackPainter: Painter?,
    private val onLoading: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Any?) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) {

    /**
     * Each field goes through unchanged by name; nullable painters and callbacks are passed on as
     * they are, null included.
     */
    @Composable
    operator fun invoke() {
        ImageError(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholder,
            errorPainter = errorPainter,
            fallbackPainter = fallbackPainter,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }
}
