package app.ui.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through a FlowStateMapper, so each value is reshaped by [branch].
class FlowAdapter(
    val upstream: Flow<Any?>,
    val branch: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowStateMapper(collector, branch))
    }
}
