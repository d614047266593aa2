/*
 * Renders one click-driven button composable chosen by kind and passes the same onClick to
 * whichever is picked. Kinds 0 to 5 delegate directly to a named button. Kind 6 and every other
 * value build an ActionButton whose label is a ButtonLabelContent lambda.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cast.compose.CastControls
import app.ui.buttons.ComposeFunctions
import app.ui.common.CommonComposablesKt
import app.ui.compose.ComposeHelpersKt
import app.ui.lambdas.ComposableLambdas
import app.settings.callbacks.MoreScreenKt
import app.ui.screens.ButtonLabelContent

/** Renders one of several click-driven composables; [kind] picks which one. */
class DelegatingComposable(private val changed: Int, private val kind: Int, private val onClick: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed2: Int) {
        when (kind) {
            // The flags come from the constructor's changed, ORed with 1 and passed through
            // updateChangedFlags; kinds 0 to 5 do not use invoke's own changed2.
            0 -> NavigationButtonsKt.CloseButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            1 -> CommonComposablesKt.BackButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            2 -> MoreScreenKt.MenuButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            3 -> MoreScreenKt.SearchButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            4 -> ComposeHelpersKt.IconActionButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            5 -> CastControls.CastButton(onClick, composer, ComposeHelpersKt.updateChangedFlags(changed or 1))
            6 -> {
                // Kind 6 and the fallback return early when changed2 reports no change and the
                // composer is skipping, so the ActionButton is not rebuilt.
                if ((changed2 and 11) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // No modifier here; the label is ButtonLabelContent built from the constructor's
                // changed with 3.
                ComposeFunctions.ActionButton(onClick, null, null, ComposableLambdas.composableLambda(-1526990061, ButtonLabelContent(changed, 3), composer), composer, 805306368, 510)
            }
            else -> {
                if ((changed2 and 11) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Differs from kind 6 only by this padding (24 dp left and right, 12 dp top and
                // bottom) and by building the label with 5.
                val modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
                ComposeFunctions.ActionButton(
                    onClick,
                    modifier,
                    null,
                    ComposableLambdas.composableLambda(699336010, ButtonLabelContent(changed, 5), composer),
                    composer,
                    805306416,
                    508
                )
            }
        }
    }
}
