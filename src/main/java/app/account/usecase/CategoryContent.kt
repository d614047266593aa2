package app.account.usecase

import app.account2.ContentRepositoryImpl
import j7.PagedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The requests of a category grid (CategoryContentLoader): a category's id is a genre of the
// catalog, and its grid is the catalog's movies (a MOVIE category) or shows (a SHOW category) of
// that genre, a page at a time from an item offset.

/** The items of one page of a category grid; a shorter page is the last one. */
const val CATEGORY_PAGE_SIZE = 20

/** One page of the movies of the category [categoryId] from [offset]. */
operator fun ContentFavoritesUseCase.invoke(categoryId: String, offset: Int): Flow<core.Result> =
    categoryPage(contentRepository, "+1001genre:$categoryId +1001assettypeinternal:movie", offset)

/** One page of the shows of the category [categoryId] from [offset]. */
fun TrailerProvider.fetchNextBatch(categoryId: String, offset: Int): Flow<core.Result> =
    categoryPage(repository, "+1001genre:$categoryId +1001assettypeinternal:container", offset)

/**
 * The page of [query] that starts at [offset], as the grid's collector reads it: a PagedResult
 * whose offset is where the next page starts, or the failure.
 */
private fun categoryPage(repository: ContentRepositoryImpl, query: String, offset: Int): Flow<core.Result> = flow {
    val page = offset / CATEGORY_PAGE_SIZE
    val result = repository.fetchPagedItems(query, page, CATEGORY_PAGE_SIZE)
    emit(core.Result(result.fold(
        { items -> PagedResult(items, hasMore = items.size >= CATEGORY_PAGE_SIZE, page = page, offset = offset + items.size) },
        { error -> core.Result.Failure(error) },
    )))
}
