package app.browse

import app.search.loadSearchResults
import j7.PagedResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// The coroutine bodies that BrowseViewModel launches. The completion arguments of the Java call
// sites are unused.

@Suppress("UNCHECKED_CAST")
private val BrowseViewModel.browseState: MutableStateFlow<BrowseState>
    get() = state as MutableStateFlow<BrowseState>

/**
 * Marks one section as loading the given page, then searches the text of the search field in the
 * app language (the view model's `query`, see QueryObserver) and hands the Result to the
 * section's collector, which writes the items (page 0 replaces them, later pages add to them).
 */
private suspend fun BrowseViewModel.loadSection(
    page: Int,
    mark: (BrowseState, Int) -> BrowseState,
    search: suspend (String, String) -> Result<PagedResult>,
    collector: FlowCollector<Any?>,
) {
    browseState.update { mark(it, page) }
    val text = browseState.value.query.text
    val language = query
    flow { emit(search(text, language)) }.collect(collector)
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
        }, { text, language -> viewModel.movieRepository.search(text, language) }, CastCollector(viewModel) as FlowCollector<Any?>)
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
        }, { text, language -> viewModel.seriesRepository.search(text, language) }, GenreCollector(viewModel) as FlowCollector<Any?>)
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
        }, { text, language -> viewModel.genreRepository.search(text, language) }, ProviderCollector(viewModel) as FlowCollector<Any?>)
    }
}

/** Searches the field's text again in every section from the first page, when it is a valid query. */
private fun BrowseViewModel.reloadAll() = loadSearchResults(browseState.value.query.text)

/**
 * Runs on each app language (the first one too): keeps it as the view model's `query`, the
 * language the searches ask for, and searches again in it.
 */
class QueryObserver(
    private val viewModel: BrowseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(language: Any?) {
        viewModel.query = (language as String?) ?: ""
        viewModel.reloadAll()
    }
}

/** Runs once when the view model starts: searches the field's text, if it is a valid query. */
class InitialLoader(
    private val viewModel: BrowseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        viewModel.reloadAll()
    }
}
