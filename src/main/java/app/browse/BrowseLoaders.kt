package app.browse

import j7.PagedResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// The coroutine bodies that BrowseViewModel launches. The completion arguments of the Java call
// sites are unused.

/**
 * Marks one section as loading the given page, then runs the search and hands its Result to the
 * section's collector, which writes the items (page 0 replaces them, later pages add to them).
 */
private suspend fun BrowseViewModel.loadSection(
    page: Int,
    mark: (BrowseState, Int) -> BrowseState,
    search: suspend (String) -> Result<PagedResult>,
    collector: FlowCollector<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableStateFlow<BrowseState>).update { mark(it, page) }
    val text = query
    flow { emit(search(text)) }.collect(collector)
}

/** Bits of BrowseSection.copy's mask that keep the items and hasMore while a page loads. */
private const val KEEP_ITEMS = 4 or 64

/** Loads one page of the movies section (CastCollector writes it). */
class MoviesLoader(
    private val viewModel: BrowseViewModel,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        viewModel.loadSection(page, { s, p ->
            BrowseState.copy(s, BrowseSection.copy(s.movies, null, true, false, p, false, KEEP_ITEMS), null, null, null, false, null, false, 254)
        }, { viewModel.movieRepository.search(it) }, CastCollector(viewModel) as FlowCollector<Any?>)
    }
}

/** Loads one page of the series section (GenreCollector writes it). */
class SeriesLoader(
    private val viewModel: BrowseViewModel,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        viewModel.loadSection(page, { s, p ->
            BrowseState.copy(s, null, null, BrowseSection.copy(s.series, null, true, false, p, false, KEEP_ITEMS), null, false, null, false, 251)
        }, { viewModel.seriesRepository.search(it) }, GenreCollector(viewModel) as FlowCollector<Any?>)
    }
}

/** Loads one page of the TV shows section (ProviderCollector writes it). */
class GenresLoader(
    private val viewModel: BrowseViewModel,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        viewModel.loadSection(page, { s, p ->
            BrowseState.copy(s, null, BrowseSection.copy(s.tvShows, null, true, false, p, false, KEEP_ITEMS), null, null, false, null, false, 253)
        }, { viewModel.genreRepository.search(it) }, ProviderCollector(viewModel) as FlowCollector<Any?>)
    }
}

/** Searches the current text again in every section from the first page, when the text is a valid query. */
private fun BrowseViewModel.reloadAll() {
    if (isValidQuery(query)) {
        loadMovies(0)
        loadSeries(0)
        loadGenres(0)
    }
}

/** Runs on each change of the app language: the results are searched again in the new language. */
class QueryObserver(
    private val viewModel: BrowseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(language: Any?) {
        viewModel.reloadAll()
    }
}

/** Runs once when the view model starts: searches the current text, if it is a valid query. */
class InitialLoader(
    private val viewModel: BrowseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        viewModel.reloadAll()
    }
}
