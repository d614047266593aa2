/*
 * Bundles the arguments of one ImageLoader call into an object whose invoke makes that call from a
 * composable scope, passing each field unchanged by name. coil is not imported here, so the
 * ImageLoader called comes from this package. It gets no loader instance, no painters and no
 * onError callback.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale

internal class ImageLoaderComposable(
    private val model: Any?,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val onLoading: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) {

    @Composable
    operator fun invoke() {
        ImageLoader(
            model = model,
            contentDescription = contentDescription,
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
