/*
 * Calls the content repository's failingFetch and emits the resulting channel-list Result to the
 * collector, once per invocation and without any change.
 */
package app.account.usecase

import app1001.common.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector

class FailingFetchLambda(
    private val source: ChannelFetchUseCase,
    private val key: String,
    private val cap: Long,
    private val cutoff: Long
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<List<Channel>>>
    ) {

        val channels = source.contentRepository.failingFetch()

        collector.emit(
            channels
        )

    }
}
