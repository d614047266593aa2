package app.account.usecase

import app.account2.ContentRepositoryImpl
import app.repository.SeriesRepository
import j7.PagedResult

/** The series of a search: the content repository's search results that are shows of subtype SERIES. */
class SeriesRepositoryImpl(val contentRepository: ContentRepositoryImpl) : SeriesRepository {
    override suspend fun search(query: String): Result<PagedResult> =
        contentRepository.fetchUserSeries(query, CONTENT_TYPE)

    companion object {
        /** The content type the remote search is asked for. */
        const val CONTENT_TYPE = "series"
    }
}
