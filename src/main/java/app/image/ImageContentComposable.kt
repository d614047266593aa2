/*
 * Bundles the arguments of one ImageContent call, including the coil ImageLoader held in request,
 * into an object whose invoke makes that call from a composable scope.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader

internal class ImageContentComposable(
    private val model: Any?,
    private val contentDescription: String?,
    private val request: ImageLoader,
    private val modifier: Modifier,
    private val onLoading: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) {

    /**
     * Passes each field through unchanged by name, so a parameter added to ImageContent needs a
     * matching constructor field and argument here. No placeholder, error or fallback painter and
     * no onError callback are passed.
     */
    @Composable
    operator fun invoke() {
        ImageContent(
            model = model,
            contentDescription = contentDescription,
            request = request,
            modifier = modifier,
            onLoading = onLoading,
            onSuccess = onSuccess,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }
}
