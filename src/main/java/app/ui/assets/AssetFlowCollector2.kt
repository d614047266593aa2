/*
 * Suspends while it collects a flow built from state through snapshotFlowOf, distinctChanges and
 * IndexedFlow, handing the emissions to an ItemClickCollector that wraps onItemClick.
 */
package app.ui.assets

import app.compose2.StateHolder
import app.page.viewmodel.IndexedFlow

suspend fun AssetFlowCollector2(
    state: StateHolder,
    onItemClick: () -> Unit,
) {
    IndexedFlow(
        ControlsLayoutKt.distinctChanges(
            action = ComposeFunctions.snapshotFlowOf(
                action = StateSupplier(state, 12)
            )
        ),
        20
    ).collect(ItemClickCollector(onItemClick, 9))
}
