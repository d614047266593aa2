package app.ui3

import kotlinx.coroutines.CoroutineScope

internal fun emitOtherInteraction(
    interactionSource: z.l_2,
    interaction: z.i_2
): suspend CoroutineScope.() -> Unit = {
    interactionSource.a(interaction)
}
