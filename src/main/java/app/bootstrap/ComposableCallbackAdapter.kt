/*
 * A composable lambda taking a scope, the Composer and change flags, which renders one of two
 * controls depending on kind. Kind 0 expects an AnimatedVisibilityScope and gives ControlsLayout
 * an ActionDispatcher of kind 9, which sends DismissISPDialog. Every other kind expects a
 * LazyItemScope and gives ActionItem an EventDispatcher of kind 5. Both branches keep their
 * dispatcher in the composition's remembered slots, keyed on the callback, so it survives
 * recomposition. Every startReplaceableGroup must be matched by endReplaceableGroup before the
 * next call.
 */
package app.bootstrap

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.ComposeHelpersKt
import app.ui.controls.ControlsLayoutKt
import app.login.EventDispatcher

internal class ComposableCallbackAdapter(
    private val callback: (Any) -> Unit,
    private val kind: Int
) : (Any, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // The cast only checks the scope type, and a scope of any other type throws.
                scope as AnimatedVisibilityScope
                // The dispatcher is remembered and only recreated when the callback changes
                composer.startReplaceableGroup(1557179217)
                val invalid = composer.changed(callback)
                var dispatcher = composer.rememberedValue()
                if (invalid || dispatcher === Composer.Empty) {
                    dispatcher = ActionDispatcher(callback, 9)
                    composer.updateRememberedValue(dispatcher)
                }
                composer.endReplaceableGroup()
                ControlsLayoutKt.ControlsLayout(0, 0, 0, null, dispatcher as () -> Unit, null, composer, 0, 47)
            }
            else -> {
                scope as LazyItemScope
                // Nothing changed since the last composition
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // This group key differs from kind 0's key, which keeps the two branches'
                // remembered slots apart.
                composer.startReplaceableGroup(955238326)
                val invalid = composer.changed(callback)
                var dispatcher = composer.rememberedValue()
                if (invalid || dispatcher === Composer.Empty) {
                    // Reusing the remembered dispatcher means ActionItem receives the same object
                    // on each recomposition until the callback changes.
                    dispatcher = EventDispatcher(callback, 5)
                    composer.updateRememberedValue(dispatcher)
                }
                composer.endReplaceableGroup()
                ComposeHelpersKt.ActionItem(dispatcher as () -> Unit, composer, 0)
            }
        }
    }
}
