/*
 * Hands each PainterState emitted by the load flow to owner.updateState, in emission order.
 */
package app.image

import kotlinx.coroutines.flow.FlowCollector

internal class PainterStateUpdateCollector(
    private val owner: AsyncImagePainter,
) : FlowCollector<PainterState> {
    override suspend fun emit(value: PainterState) = owner.updateState(value)
}
