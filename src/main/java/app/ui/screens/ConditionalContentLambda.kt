/*
 * Lays out bottom content with an optional top piece, wrapping the layout in content alpha and
 * text style providers by kind.
 */
package app.ui.screens

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

class ConditionalContentLambda(
    private val top: (@Composable () -> Unit)?,
    private val bottom: @Composable () -> Unit,
    private val showIcon: Boolean,
    private val kind: Int,
    ) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // With no top, only bottom is shown; otherwise showIcon picks the stacked layout over
            // the inline one.
            0 -> if (null == top) SingleContent(bottom) else if (showIcon) StackedContent(bottom, top) else InlineContent(bottom, top)
            // Each higher kind rebuilds this lambda one level down, so kind 2 sets alpha, then
            // style, then lays out; any kind above 1 acts as 2.
            1 -> ProvideTextStyle(MaterialTheme.typography.j) { ConditionalContentLambda(top, bottom, showIcon, 0)(composer, 0) }
            else -> CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { ConditionalContentLambda(top, bottom, showIcon, 1)(composer, 0) }
        }
    }
}
