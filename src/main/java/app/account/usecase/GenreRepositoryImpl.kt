package app.account.usecase

import app.account2.ContentRepositoryImpl
import app.repository.GenreRepository
import j7.PagedResult

/** The TV shows of a search: the content repository's search results that are shows of subtype TV_SHOW. */
class GenreRepositoryImpl(val contentRepository: ContentRepositoryImpl) : GenreRepository {
    override suspend fun search(query: String): Result<PagedResult> =
        contentRepository.fetchUserTvShows(query, CONTENT_TYPE)

    companion object {
        /** The content type the remote search is asked for. */
        const val CONTENT_TYPE = "tvShow"
    }
}
