/*
 * Replays owner.container with the captured state, interaction source, colors, shape and sizes,
 * acting as a restart lambda that receives a composer and ignores its own int. changed gets its
 * lowest bit set before updateChangedFlags, while extraChanged is forwarded unchanged. The call
 * goes through the captured owner instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import app.ui.interaction.InteractionState

class SurfaceLambda(
    val owner: ContainerDefaults,
    val enabled: Boolean,
    val checked: Boolean,
    val interactionSource: InteractionState,
    val colors: ContainerColors,
    val shape: Shape,
    val elevation: Float,
    val borderWidth: Float,
    val changed: Int,
    val extraChanged: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        owner.container(
            enabled,
            checked,
            interactionSource,
            colors,
            shape,
            elevation,
            borderWidth,
            composer,
            updateChangedFlags(changed or 1),
            extraChanged
        )
    }
}
