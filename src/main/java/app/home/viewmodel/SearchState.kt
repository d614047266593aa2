package app.home.viewmodel

/** The rating prompt's state under the name SearchQueryCollector reads it by (app.search.SearchState). */
typealias SearchState = app.search.SearchState
