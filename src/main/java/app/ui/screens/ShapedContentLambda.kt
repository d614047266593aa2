/*
 * Replays an ActionButtons.actionButton call with its captured click handler, modifier, padding,
 * shape, colors, elevation and content, acting as a restart lambda that receives a composer and
 * ignores its own int. flags gets its lowest bit set and passes through updateChangedFlags, while
 * extraFlags is forwarded unchanged. Arguments keep the constructor's order, so any change to
 * actionButton's parameters needs the same change in both the fields and this call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.interaction.AuthRepository

class ShapedContentLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val contentPadding: AuthRepository,
    val shape: Shape,
    val backgroundColor: Long,
    val contentColor: Long,
    val border: ActionButtonElevation,
    val content: Function2<Composer, Int, Unit>,
    val flags: Int,
    val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        ActionButtons.actionButton(
                onClick,
                modifier,
                contentPadding,
                shape,
                backgroundColor,
                contentColor,
                border,
                content,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
        )
    }
}
