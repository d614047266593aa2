/*
 * Calls one of two composables picked by variant, passing color and content cast to the type that
 * branch expects.
 */
package app.flows

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.callbacks.MoreIconWithTint
import ui.MaterialFunctions

// variant 0：content 为 () -> Unit；其他：content 为 Modifier
class ComposableLambdaWrapper(private val variant: Int, private val color: Long, private val content: Any) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // A content value of the wrong type fails with ClassCastException here.
            0 -> MaterialFunctions.Content(color, content as () -> Unit)
            else -> MoreIconWithTint(content as Modifier, color)
        }
    }
}
