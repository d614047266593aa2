package app.guide

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.LocalDate

/**
 * The program guide's state: the channels and the selected one (by id and by position, -1 when
 * it is not in the list), the selected channel's programs and the one running at the selected
 * moment (-1 when none), the day whose programs are shown and the day that has the focus in the
 * date bar.
 */
data class GuideState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val channels: List<Channel> = emptyList(),
    val channelId: String = "",
    val channelIndex: Int = -1,
    val programs: List<Program> = emptyList(),
    val selectedProgramIndex: Int = -1,
    val selectedDate: LocalDate = LocalDate.now(),
    val focusedDate: LocalDate = selectedDate,
) {
    companion object {
        val INITIAL = GuideState()
    }
}
