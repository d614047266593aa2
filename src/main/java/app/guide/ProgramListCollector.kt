/*
 * Applies repository results to the shared GuideState, as a channel list in mode 0 or a program
 * list in mode 1. A failed Result sets the error flag. A successful channel load also selects the
 * first channel. A successful program load marks the program running at a reference time.
 */
package app.guide

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZoneOffset

/**
 * mode: 0=channels, 1=programs
 */
class ProgramListCollector(
    private val viewModel: GuideViewModel,
    private val mode: Int
) : FlowCollector<Result<List<*>>> {

    /**
     * The list elements are cast without checks, so a wrong element type fails only where an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Result<List<*>>) {
        val list = value.getOrNull()
        val state = viewModel.state
        if (mode == 0) {
            if (list != null) {
                val channels = list as List<Channel>
                while (true) {
                    val cur = state.value
                    val today = viewModel.today.toLocalDate()
                    if (state.compareAndSet(cur, cur.copy(isLoading = false, error = false, channels = channels, selectedDate = today))) {
                        break
                    }
                }
                // With an empty channel list getOrNull returns null and nothing is selected.
                viewModel.selectChannel(0)
            } else {
                while (true) {
                    val cur = state.value
                    if (state.compareAndSet(cur, cur.copy(isLoading = false, error = true))) {
                        break
                    }
                }
            }
        } else {
            if (list != null) {
                val programs = list as List<Program>
                // On the current day the running program is looked up by the clock, otherwise by the start of the selected day
                val now = if (state.value.selectedDate.dayOfYear == viewModel.today.dayOfYear) System.currentTimeMillis()
                else state.value.selectedDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
                // Start is inclusive and end exclusive: at 10:30 a 10:00–11:00 program matches, at
                // 11:00 the next one does; -1 when no program covers the time.
                val idx = programs.indexOfFirst { now >= it.startTime && now < it.endTime }
                while (true) {
                    val cur = state.value
                    if (state.compareAndSet(cur, cur.copy(error = false, programs = programs, selectedProgramIndex = idx))) {
                        break
                    }
                }
            } else {
                while (true) {
                    val cur = state.value
                    // The previous programs and selected index stay in state.
                    if (state.compareAndSet(cur, cur.copy(error = true))) {
                        break
                    }
                }
            }
        }
    }
}
