/*
 * Captures PageIndicator's arguments so that Compose can restart it with the same values.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.PageIndicator

class IndicatorComposable(
    private val current: Int,
    private val total: Int,
    private val style: Int,
    private val onSaveClick: () -> Unit,
    private val changed: Int,
    private val default: Int
): (Composer, Int) -> Unit {
    /**
     * Ignores p1 and rebuilds the flags from the stored changed value with its low bit set;
     * default passes through as stored.
     */
    override fun invoke(p0: Composer, p1: Int) {
        PageIndicator(
            this.current,
            this.total,
            this.style, this.onSaveClick,
            p0,
            updateChangedFlags(this.changed or 1),
            this.default
        )
    }
}
