/*
 * Runs one coil load for the owner's current request and turns the result into a PainterState. The
 * request is rebuilt to target a PainterTarget bound to the owner. Size and scale come from the
 * owner only where the request left them undefined. A SuccessResult yields a painter from its
 * drawable, and an ErrorResult yields one only when it carries a drawable.
 */
package app.image

import androidx.compose.ui.layout.ContentScale
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

internal class PainterStateLoader(
    private val owner: AsyncImagePainter,
) {

    suspend fun load(): PainterState {
        val imageLoader = owner.imageLoaderState.value
        val request = owner.requestState.value
        val defined = request.defined
        val requestBuilder = request.newBuilder().apply {
            target(PainterTarget(owner))
            if (defined.sizeResolver == null) {
                size(PainterSizeResolver(owner))
            }
            if (defined.scale == null) {
                val contentScale = owner.contentScale
                // Fit and Inside keep the whole image visible
                scale(if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) Scale.FIT else Scale.FILL)
            }
            // Unset and AUTOMATIC precision both become INEXACT; only an explicit EXACT is kept.
            if (defined.precision != Precision.EXACT) {
                precision(Precision.INEXACT)
            }
        }
        val imageRequest = requestBuilder.build()

        return when (val result = imageLoader.execute(imageRequest)) {
            is SuccessResult -> {
                val painter = owner.toPainter(result.drawable)
                SuccessPainterState(
                    painter = painter,
                    result = result
                )
            }

            is ErrorResult -> {
                val painter = result.drawable?.let { owner.toPainter(it) }
                ErrorPainterState(
                    painter = painter,
                    result = result
                )
            }
        }
    }
}
