/*
 * Passes the calendar arguments straight to the shared calendar composable; the file-level
 * suppression is what allows calling Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.pager

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ui.compose.ComposeHelpersKt

// Re-runs the calendar composable with the caller's updated change flags
fun CalendarViewContent(
    date: Long,
    minDate: Long,
    maxDate: Long,
    onDateChange: Function1<Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    // Bit 0 is ORed into the caller's flags before updateChangedFlags adjusts them, and the
    // composer moves ahead of the flags in the argument order.
    ComposeHelpersKt.CalendarView(
        date,
        minDate,
        maxDate,
        onDateChange,
        composer,
        updateChangedFlags(changed or 1),
    )
}
