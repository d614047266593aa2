package app.home.cms

import app.account.usecase.CarouselFetchLambda
import app.account.usecase.EpisodeRepositoryImpl
import app.account.usecase.RecommendationFetchLambda
import j7.PagedResult
import kotlinx.coroutines.flow.Flow

/** A lane's row as a flow: ContainerLoadCoroutine collects the one page [fetch] emits. */
internal fun flow(fetch: RecommendationFetchLambda): Flow<Result<PagedResult>> = kotlinx.coroutines.flow.flow { fetch(this) }

/** A catalog query's row as a flow: ContainerLoadCoroutine collects the one page [fetch] emits. */
internal fun flow(fetch: CarouselFetchLambda): Flow<Result<PagedResult>> = kotlinx.coroutines.flow.flow { fetch(this) }

/** The repository ContainerListViewModel holds as its [ContainerListViewModel.repository]. */
internal val ContainerListViewModel.containerRepository: EpisodeRepositoryImpl
    get() = repository as EpisodeRepositoryImpl
