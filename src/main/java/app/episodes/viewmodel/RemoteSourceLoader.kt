package app.episodes.viewmodel

import app.account.usecase.invoke
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the items provided by the watch progress use case.
 */
internal class RemoteSourceLoader(
    private val viewModel: SeriesViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As LoadSectionLambda launches it; launch gives the continuation. */
    constructor(viewModel: SeriesViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Set first so loading shows before the use case's first emission.
        viewModel.uiState.update { it.copy(isLoading = true) }

        viewModel.watchProgressUseCase()
            .collect(AssetsCollector(viewModel))
    }
}
