/*
 * Each invocation emits one failed Result wrapping NotImplementedError to the collector, whatever
 * asset id it was given.
 */
package app.account.usecase

import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.FlowCollector

internal class ContentStoreFlow(
    private val useCase: GetHlsStreamInfoUseCase,
    val assetId: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<Asset>>) {
        flowCollector.emit(Result.failure(NotImplementedError()))
    }
}
