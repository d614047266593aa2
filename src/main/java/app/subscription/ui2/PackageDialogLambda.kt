/*
 * Stores the arguments of one of two composables in loosely typed fields and replays them on
 * invoke. Kinds 0 and 1 call m5.i_2.A, and any other kind calls the Material 3 Switch. Fields are
 * reused by position. For a Switch, text holds onCheckedChange, onClick the modifier, content the
 * thumb, isLoading the enabled flag, icon the colours, and type the interaction source.
 */
package app.subscription.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.subscription.PackageType

class PackageDialogLambda(
    val isEnabled: Boolean,
    val text: Any?,
    val onClick: Any?,
    val content: Function<*>?,
    val icon: Any?,
    val isLoading: Boolean,
    val type: Any?,
    val kind: Int,
) {
    // Kind 2 holds the arguments of a Switch.
    constructor(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier,
        thumbContent: (@Composable () -> Unit)?,
        enabled: Boolean,
        colors: SwitchColors,
        interactionSource: MutableInteractionSource?,
    ) : this(checked, onCheckedChange, modifier, thumbContent, colors, enabled, interactionSource, 2)

    @Composable
    operator fun invoke() {
        when (kind) {
            // The casts are checked only here, so a field of the wrong type throws during
            // composition.
            0, 1 -> m5.i_2.A(
                isEnabled,
                text as String,
                onClick as () -> Unit,
                content as () -> Unit,
                icon as () -> Unit,
                isLoading,
                type as PackageType,
            )
            else -> Switch(
                isEnabled,
                text as ((Boolean) -> Unit)?,
                onClick as Modifier,
                content as (@Composable () -> Unit)?,
                isLoading,
                icon as SwitchColors,
                type as MutableInteractionSource?,
            )
        }
    }
}
