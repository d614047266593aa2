/*
 * Waits one second for each emitted query pair. It then stores the pair in searchStateFlow marked
 * active, or stores an empty pair marked inactive when its first part is empty. Finally it emits
 * Unit downstream.
 */
package app.home.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchQueryCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MainViewModel,
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        val pair = value
        delay(timeMillis = 1000)
        val isNotEmpty = pair.first.isNotEmpty()
        val pair2 = if (isNotEmpty) pair else Pair("", "")
        viewModel.searchStateFlow.update {
            SearchState(isNotEmpty, pair2)
        }
        downstream.emit(Unit)
    }
}
