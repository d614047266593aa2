/*
 * Pushes a stored date, its allowed range and a change callback onto an Android CalendarView each
 * time it is invoked.
 */
package app.channel.pager

import android.widget.CalendarView

class CalendarViewUpdater(val date: Long, val minDate: Long, val maxDate: Long, val onDateChange: Function1<Int, Unit>) : (CalendarView) -> Unit {

    override fun invoke(view: CalendarView) {
        view.setDate(this.date)
        view.setMinDate(this.minDate)
        view.setMaxDate(this.maxDate)
        // A fresh DateChangeListener wrapping the callback replaces any listener set by an earlier
        // invocation.
        view.setOnDateChangeListener(DateChangeListener(this.onDateChange))
    }
}
