package app.content.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SwitchingFlow builds by its mode: the show's tabs (0) or a linked episode's load
 * (1), as the ContentTabsCollector function runs them.
 */
class ContentTabsCollector(collector: FlowCollector<Any?>, viewModel: EpisodeViewModel, mode: Int) :
    FlowCollector<Any?> by ContentTabsCollector(mode, viewModel, collector)
