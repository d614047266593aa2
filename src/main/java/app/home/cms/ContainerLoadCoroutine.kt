/*
 * Loads the items of one container and feeds each emitted result to a ContainerFetchCollector. The
 * source is chosen once per run: a continue-watching template uses the repository's
 * continue-watching flow, a container with a recommendation id uses RecommendationFetchLambda, and
 * any other container uses CarouselFetchLambda. run suspends until the chosen flow completes.
 */
package app.home.cms

import app1001.common.domain.model.cms.Container
import app.account.usecase.RecommendationFetchLambda
import app.account.usecase.CarouselFetchLambda
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ContainerLoadCoroutine(
    private val viewModel: ContainerListViewModel,
    private val container: Container,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /** As ContainerListViewModel launches it (the completion is the launch's). */
    constructor(viewModel: ContainerListViewModel, container: Container, index: Int, completion: Continuation<*>?) : this(viewModel, container, index)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.containerRepository

        // Branch order matters: a ContinueWatching container that also has a recommendation id
        // still takes the first branch. Only the carousel fetch uses index, passing it as its
        // limit.
        val fetchStrategy = when {
            (container.template.itemType is Container.ItemType.ContinueWatching) ->
                repository.getContinueWatching()

            container.recommendationId.isNotEmpty() ->
                flow(
                    RecommendationFetchLambda(
                        repository = repository,
                        container = container
                    )
                )

            else ->
                flow(
                    CarouselFetchLambda(
                        repository = repository,
                        container = container,
                        limit = index
                    )
                )
        }

        fetchStrategy.collect(ContainerFetchCollector(viewModel, container))
    }
}
