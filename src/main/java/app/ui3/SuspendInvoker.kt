package app.ui3

import kotlinx.coroutines.CoroutineScope

internal fun emitInteraction(
    interactionSource: z.l_2,
    interaction: z.h_2
): suspend CoroutineScope.() -> Unit = {
    interactionSource.a(interaction)
}
