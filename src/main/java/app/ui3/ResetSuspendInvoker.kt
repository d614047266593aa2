/*
 * Builds a suspend block that, once run in a coroutine scope, emits the given interaction into the
 * given mutable interaction source.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

internal fun emitOtherInteraction(
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    interaction: androidx.compose.foundation.interaction.Interaction
): suspend CoroutineScope.() -> Unit = {
    interactionSource.emit(interaction)
}
