package app1001.common.domain.model

import app.content.details.ShowDetailViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapping steps that app.page.viewmodel.IndexedFlow runs on its upstream, chosen by its index.
 * Only the steps of the flows built in the build are here: EpisodeViewModel's view state (4) and
 * its show's watched episodes (5).
 */
object FlowOperators {
    /**
     * Collects [upstream] into [collector] through step [index]: 4 gives each ShowDetailViewState
     * as ((show, selected season), recommended items), the pair the show's tabs are built from
     * (ContentTabsCollector); 5 gives the show's last watched episode (the stored episodes come
     * ordered by when they were watched, latest first), or null when none was watched.
     */
    @JvmStatic
    suspend fun collectIndexed(collector: FlowCollector<Any?>, index: Int, upstream: Flow<*>) {
        when (index) {
            4 -> upstream.collect { value ->
                val state = value as ShowDetailViewState
                collector.emit(Pair(Pair(state.show, state.selectedSeason), state.page.containers.flatMap { it.items }))
            }
            5 -> upstream.collect { value -> collector.emit((value as List<*>).firstOrNull() as Episode?) }
            else -> throw IllegalArgumentException("IndexedFlow step $index has no flow in the build")
        }
    }
}
