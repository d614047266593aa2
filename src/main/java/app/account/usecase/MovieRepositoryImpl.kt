package app.account.usecase

import app.account2.ContentRepositoryImpl
import app.repository.MovieRepository
import j7.PagedResult

/** The movies of a search: the content repository's search results that are movies. */
class MovieRepositoryImpl(val contentRepository: ContentRepositoryImpl) : MovieRepository {
    override suspend fun search(query: String, language: String): Result<PagedResult> =
        contentRepository.verifyPassword(query, language)
}
