/*
 * Follows the same snapshotFlow and PageCollector pattern as PageSelectionCoroutine, but it reads
 * the value from the IspDialogStateKt scope, and PageCollector receives the state first and the
 * callback second.
 */
package app.channel.pager

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import dialogs.IspDialogStateKt
import kotlinx.coroutines.CoroutineScope
import producers.ValueProducer

class PagerStateCoroutine(
    private val scope: IspDialogStateKt,
    private val state: State<*>,
    private val onPageChange: qg.g_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        snapshotFlow(ValueProducer(scope, 3)).collect(PageCollector(state, onPageChange))
    }
}
