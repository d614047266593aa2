package app.account.usecase

import app.account2.ContentRepositoryImpl
import app.repository.SeriesRepository
import j7.PagedResult

/** The series of a search: the content repository's search results that are shows of subtype SERIES. */
class SeriesRepositoryImpl(val contentRepository: ContentRepositoryImpl) : SeriesRepository {
    override suspend fun search(query: String, language: String): Result<PagedResult> =
        contentRepository.fetchUserSeries(query, language)
}
