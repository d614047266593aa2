/*
 * Keeps the guide screen's GuideState in a MutableStateFlow that this class and
 * ProgramListCollector update through compare-and-set retry loops. One init coroutine marks
 * loading and feeds channel results to a mode-0 collector. Another turns each programRequests
 * event into a program load for a mode-1 collector.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import app.account.usecase.ContentListUseCase
import app.account.usecase.ContentRepositoryConsumer
import app.analytics2.AnalyticsHub
import app.flows.ScopeHolder
import app.account.usecase.invoke
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class GuideViewModel(
    private val channelRepository: ContentRepositoryConsumer,
    private val programRepository: ContentListUseCase
) : ScopeHolder() {

    /**
     * Fixed at construction; the collector uses it as the initial selected date and to detect
     * whether the selected date is today.
     */
    val today = LocalDateTime.now()
    override val state = MutableStateFlow(GuideState.INITIAL)

    init {
        viewModelScope.launch {
            while (true) {
                val cur = state.value
                // Retries until no concurrent writer changed the value between the read and the
                // swap.
                if (state.compareAndSet(cur, cur.copy(isLoading = true))) break
            }
            channelRepository.invoke().collect(ProgramListCollector(this@GuideViewModel, 0))
        }
        viewModelScope.launch {
            programRequests(state).collectLatest { event ->
                viewModelScope.launch(currentCoroutineContext()) {
                    val programCollector = ProgramListCollector(this@GuideViewModel, 1)
                    // -1 when the event's channel is not in the loaded list.
                    val idx = state.value.channels.indexOfFirst { it.id == event.channelId }
                    while (true) {
                        val cur = state.value
                        if (state.compareAndSet(cur, cur.copy(channelIndex = idx, programs = emptyList()))) break
                    }
                    programRepository.invoke(event.channelId, event.start.toEpochMillis(), event.end.toEpochMillis()).collect(programCollector)
                }.join()
            }
        }
    }

    fun stateFlow(): StateFlow<GuideState> = state

    fun selectChannel(pos: Int) {
        // An out-of-range position changes nothing and tracks no event.
        val channel = state.value.channels.getOrNull(pos) ?: return
        while (true) {
            val cur = state.value
            if (state.compareAndSet(cur, cur.copy(
                    channelId = channel.id
                ))
            ) break
        }
        AnalyticsHub.get().track(selectChannelEvent(channel))
    }
}
