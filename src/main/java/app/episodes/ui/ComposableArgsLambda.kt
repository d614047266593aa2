package app.episodes.ui

import androidx.compose.runtime.Composable
import app.util.FormattedMessage

/**
 * Content showing a message filled in with its format arguments.
 */
internal fun formattedMessageContent(
    resource: String,
    resId: String,
    formatArgs: Array<out Any?>
): @Composable () -> Unit = {
    FormattedMessage(resource, resId, *formatArgs)
}
