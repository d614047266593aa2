package app.repository

import j7.PagedResult

// The roles of the search screen's (BrowseViewModel's) sources.

/** Movies found by a search text, with texts in the app language. */
interface MovieRepository {
    suspend fun search(query: String, language: String): Result<PagedResult>
}

/** Series found by a search text, with texts in the app language. */
interface SeriesRepository {
    suspend fun search(query: String, language: String): Result<PagedResult>
}

/** TV shows found by a search text, with texts in the app language (the third section of the search screen). */
interface GenreRepository {
    suspend fun search(query: String, language: String): Result<PagedResult>
}

/** A show with its favourite state (ShowAssetsProvider). */
interface ProviderRepository : repository.ShowAssetsRepository

/** A season's episodes with their favourite, progress and download state (SeasonListProvider). */
interface SettingsRepository : repository.SeasonRepository
