/*
 * Captures every argument of one MaterialFunctions.remoteImage call, from the model and
 * placeholder images to alpha, filter quality and content scale, so the image call can be repeated
 * given just a composer. Two changed words are kept: changedFlags gets bit 0 set before
 * updateChangedFlags to force recomposition, while changedFlags1 is converted without it.
 * defaultFlags pass as captured, and the suppressions make the runtime-internal updateChangedFlags
 * callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.MaterialFunctions

/**
 * Restart lambda that recomposes [MaterialFunctions.remoteImage] with its captured arguments.
 */
class ParamsLambda(
    val model: Any?,
    val contentDescription: String?,
    val modifier: Modifier,
    val placeholder: t1.c_2?,
    val error: t1.c_2?,
    val fallback: t1.c_2?,
    val onState: Function1<*, *>?,
    val alignment: h1.c_2,
    val alpha: Float,
    val colorFilter: o1.w_2?,
    val filterQuality: Int,
    val contentScale: d2.k_2,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MaterialFunctions.remoteImage(
            model,
            contentDescription,
            modifier,
            placeholder,
            error,
            fallback,
            onState,
            alignment,
            alpha,
            colorFilter,
            filterQuality,
            contentScale,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
