/*
 * Forwards guide events to a GuideViewModel as a function reference bound to its processEvent
 * method. Channel selections go to selectChannel. Date events rewrite the view model's state flow
 * by copying the current GuideState inside compare-and-set retry loops.
 */
package app.channel.pager

import app.guide.ChannelSelected
import app.guide.DateChanged
import app.guide.DateSelected
import app.guide.GuideState
import app.guide.GuideViewModel
import app.guide.ProgramListEvent
import app.guide.toEpochMillis
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessEventReference(receiver: GuideViewModel) :
  FunctionReferenceImpl(1, receiver, GuideViewModel::class.java, "processEvent", "processEvent(Lapp1001/common/feature/programguide/ProgramListEvent;)V", 0),
  Function1<Any, Any?> {
  override fun invoke(p1: Any) {
    val event = p1 as ProgramListEvent
    val receiver = this.receiver as GuideViewModel
    val flow = receiver.state
    if (event is ChannelSelected) {
      receiver.selectChannel(event.index)
    } else if (event is DateChanged) {
      val date = event.date
      // If another writer changes the state between the read and compareAndSet, the set fails and
      // the loop retries on the fresh value, so no update is lost.
      while (true) {
        val value = flow.value
        val state = value as GuideState
        if (flow.compareAndSet(value, state.copy(selectedDate = date, focusedDate = date))) break
      }
    } else if (event is DateSelected) {
      val date = event.date
      while (true) {
        val value = flow.value
        val state = value as GuideState
        if (flow.compareAndSet(value, state.copy(focusedDate = date))) break
      }
      val dayStart = date.atStartOfDay().toEpochMillis()
      // Program intervals are start-inclusive and end-exclusive. For example, with programs
      // [0,3600000) and [3600000,7200000) and a dayStart of 3600000, the second program matches
      // and the index is 1.
      while (true) {
        val value2 = flow.value
        val state = value2 as GuideState
        // First program running at the start of the selected day, or -1
        val indexOfFirst = state.programs.indexOfFirst { dayStart >= it.startTime && dayStart < it.endTime }
        if (flow.compareAndSet(value2, state.copy(selectedDate = date, selectedProgramIndex = indexOfFirst))) break
      }
    }
  }
}
