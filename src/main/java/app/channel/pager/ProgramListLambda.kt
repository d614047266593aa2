/*
 * Replays one ProgramList call from stored arguments. It passes the stored changed flags, with bit
 * 0 set, through updateChangedFlags; the changed argument given to invoke is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.pager

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.controls.ProgramList
import kotlin.jvm.functions.Function2

class ProgramListLambda(
  val modifier: Modifier,
  val items: List<*>,
  val index: Int,
  val onEvent: (Any?) -> Unit,
  val changed: Int,
  val defaults: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    ProgramList(modifier, items, index, onEvent, composer, updateChangedFlags(this.changed or 1), defaults)
  }
}
