/*
 * Reloads whenever owner.requestState changes. mapLatest cancels any unfinished load for an older
 * request, and each finished PainterState reaches owner.updateState.
 */
package app.image

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

internal class PainterStateCollector(
    private val owner: AsyncImagePainter,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        snapshotFlow { owner.requestState.value }
            .mapLatest { PainterStateLoader(owner).load() }
            .collect(PainterStateUpdateCollector(owner))
    }
}
