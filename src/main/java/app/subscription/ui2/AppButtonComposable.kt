/*
 * Keeps ControlButton's arguments so that Compose can invoke the button again with the same values
 * when it restarts it.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.ControlButton

class AppButtonComposable(
    private val icon: Int,
    private val customColor: Int,
    private val width: Int,
    private val height: Int?,
    private val onClick: () -> Unit,
    private val onLongPress: () -> Unit,
    private val changed: Int,
    private val default: Int
): (Composer, Int) -> Unit {
    /**
     * The incoming p1 is ignored. The stored changed flags get their low bit set and go through
     * updateChangedFlags, while default is passed on unchanged.
     */
    override fun invoke(p0: Composer, p1: Int) {
        ControlButton(
            this.icon,
            this.customColor,
            this.width,
            this.height,
            this.onClick,
            this.onLongPress,
            p0,
            updateChangedFlags(this.changed or 1),
            this.default
        )
    }
}
