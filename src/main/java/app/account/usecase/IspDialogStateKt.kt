package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of AssetDetailsSource.getAssetStream's flow: emits the asset's recommendations in the
 * given language as one Result (a PagedResult, as EpisodeViewModel's RecommendationsLoader reads it)
 * from the content repository.
 */
class IspDialogStateKt(
    private val source: AssetDetailsSource,
    private val assetId: String,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) {
        (collector as FlowCollector<Any?>).emit(source.contentRepository.loadCarouselAssets(assetId, language))
    }
}
