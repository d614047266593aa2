@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account.usecase

import app1001.common.domain.model.Show
import kotlin.coroutines.Continuation

/**
 * The combine step of ShowAssetsProvider.observeShow (variant 0): the fetched show Result with the
 * show's favourite state written into it, as one core.Result (the show, or the failure) for
 * EpisodeViewModel's ShowDetailStateUpdater. A failed Result passes through.
 */
class FlowSource(
    private val variant: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(show: Any?, isFavorite: Any?): Any? {
        val result = show as Result<Show>
        return core.Result(result.fold({ it.copy(isFavorite = isFavorite as Boolean) }, { createFailure(it) }))
    }
}
