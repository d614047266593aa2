package app.guide

import java.time.LocalDate

/** An event of the program guide's screen (handled by GuideViewModel.processEvent). */
sealed interface ProgramListEvent

/** The channel at this position of the channel list was chosen. */
data class ChannelSelected(val index: Int) : ProgramListEvent

/** The date bar moved to this day: it becomes the selected and the focused day. */
data class DateChanged(val date: LocalDate) : ProgramListEvent

/** This day was chosen in the date bar. */
data class DateSelected(val date: LocalDate) : ProgramListEvent
