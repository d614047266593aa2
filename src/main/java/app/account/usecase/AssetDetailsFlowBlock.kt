/*
 * Each invocation loads a carousel's assets by id and type through the use case's content
 * repository and emits that one Result.
 */
package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class AssetDetailsFlowBlock(
    val useCase: ContentFavoritesUseCase,
    val carouselId: String,
    val assetType: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        collector.emit(useCase.contentRepository.loadCarouselAssets(carouselId, assetType))
    }
}
