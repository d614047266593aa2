/*
 * Captures a program list, a modifier, an IspDialogStateKt scope, a fraction and a per-row
 * composable, then passes all of them to ProgramList when invoked. The row composable takes a
 * program and padding, the same shape as ProgramItemContent's invoke.
 */
package app.channel.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Program
import dialogs.IspDialogStateKt
import guide.ProgramList

class ProgramListContent(
    private val programs: List<Program>,
    private val modifier: Modifier,
    private val scope: IspDialogStateKt,
    private val fraction: Float,
    private val itemContent: @Composable LazyItemScope.(Program, PaddingValues) -> Unit
) {
    @Composable
    operator fun invoke() {
        ProgramList(programs, modifier, scope, fraction, itemContent)
    }
}
