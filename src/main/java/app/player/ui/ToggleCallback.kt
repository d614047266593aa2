/*
 * Passes a value read from PlayerViewState to the callback: variant 0 sends the negated
 * isAutoPlayNext, and others send introEndTimeMs.
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

class ToggleCallback(
    val callback: (Any?) -> Any?,
    val state: PlayerViewState,
    val variant: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> callback(!state.isAutoPlayNext)
            else -> callback(state.introEndTimeMs)
        }
    }
}
