package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of ShowAssetsProvider.observeShow's flow: emits the show, with its episodes, as one
 * Result from the content repository. The completion argument of the Java call site is unused.
 */
class ShowFlowStep(
    private val provider: ShowAssetsProvider,
    private val showId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) {
        (collector as FlowCollector<Any?>).emit(provider.repository.fetchFeed(showId))
    }
}
