package app.search

/**
 * The rating prompt's state as MainViewModel holds it (`searchStateFlow`): whether the prompt shows and
 * the content it asks about. SearchQueryCollector writes it from the content to rate (the rating id and
 * the content's title, ContentToRateListener's pair); RatingSubmitContinuation reads the id as
 * `state.query`.
 */
data class SearchState(val isVisible: Boolean, val state: Query) {

    /** The content to rate: [query] its rating id, [title] what the prompt names. */
    data class Query(val query: String, val title: String)

    /** As SearchQueryCollector builds it: the (rating id, title) pair. */
    constructor(isVisible: Boolean, pair: Pair<String, String>) : this(isVisible, Query(pair.first, pair.second))
}
