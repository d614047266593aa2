/*
 * Coroutine body that observes a value read from the pager state through snapshotFlow. It hands
 * each emission to a PageCollector built from the page change callback and the given state.
 */
package app.channel.pager

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import producers.ValueProducer

class PageSelectionCoroutine(
    private val pagerState: PagerState,
    private val onPageChange: qg.g_2,
    private val state: State<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(ValueProducer(pagerState, 2)).collect(PageCollector(onPageChange, state))
    }
}
