/*
 * Each invocation emits exactly one failed Result wrapping NotImplementedError into the collector,
 * whatever section id or offset it holds.
 */
package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector

class ClipFlowSource(
    private val source: GetVodBrowseSectionUseCase5,
    val sectionId: String,
    val offset: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        collector.emit(Result.failure<Any?>(NotImplementedError()))
    }
}
