/*
 * Lays out a program guide as a composable lambda. Variant 0 builds a full-size column: a top
 * strip holds a control wired to onClick, and a weighted area below it shows a ProgramList of
 * items with selectedIndex. Any other variant wraps a new variant-0 instance with the same data in
 * a ThemedSurface, so both paths end in the same column.
 */
package app.channel.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.CallbackLambda
import app.controls.ProgramList
import app.controls.ThemedSurface
import kotlin.jvm.functions.Function2

class ProgramGuideContent(
  val selectedIndex: Int,
  val variant: Int,
  val items: List<*>,
  val onClick: () -> Unit,
  val onSelect: (Any?) -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    when (variant) {
      0 -> {
        if ((i and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val modifier3 = Modifier.fillMaxSize()
        // onClick is copied to a local so the nested content lambdas capture it. It is also a
        // remember key below, so the CallbackLambda that combines onSelect and onClick is rebuilt
        // only when either callback changes.
        val onClickAction = onClick
        // The first Box keeps its own height. The second Box is weighted 1.0f, so it takes all the
        // height left in the column.
        Column(
          modifier = modifier3,
          content = {
            Box(
              modifier = androidx.compose.foundation.layout.a.p(Modifier.fillMaxWidth(), 30).align(eh.i_2.V),
              content = {
                n0.w3_2.a(
                  onClickAction,
                  Modifier.align(eh.i_2.M),
                  false,
                  null,
                  ProgramGuideLambdas.iconContent,
                  composer,
                  24576,
                  12)
              })
            Box(
              modifier = Modifier.fillMaxWidth().weight(1.0f),
              content = {
                val c = onSelect
                val callback = remember(c, onClickAction) { CallbackLambda(c, onClickAction, 2) }
                @Suppress("UNCHECKED_CAST")
                ProgramList(modifier3, items, selectedIndex, callback as (Any?) -> Unit, composer, 70, 0)
              })
          })
      }
      else -> {
        if ((i and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val onClickAction = onClick
        val items = items
        ThemedSurface(
          null,
          0L,
          0L,
          d1.c_2.c(-827335364, ProgramGuideContent(selectedIndex, 0, items, onClickAction, onSelect), composer),
          composer,
          3072,
          7)
      }
    }
  }
}
