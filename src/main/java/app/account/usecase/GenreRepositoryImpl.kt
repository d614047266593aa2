package app.account.usecase

import app.account2.ContentRepositoryImpl
import app.repository.GenreRepository
import j7.PagedResult

/** The TV shows of a search: the content repository's search results that are shows of subtype TV_SHOW. */
class GenreRepositoryImpl(val contentRepository: ContentRepositoryImpl) : GenreRepository {
    override suspend fun search(query: String, language: String): Result<PagedResult> =
        contentRepository.fetchUserTvShows(query, language)
}
