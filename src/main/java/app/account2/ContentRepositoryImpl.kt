/*
 * Wraps a remote show source in suspend calls that return Result values, and reshapes some list
 * responses into PagedResult using type and subtype filters. Five of these calls first read the
 * stored user credentials and pass that userId to the remote source ahead of the caller's own ids.
 * The other calls hand their arguments straight to the remote source. When the class is
 * constructed, its init block starts collecting the credentials state on the application scope.
 */
package app.account2

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import app.remote.ShowRemoteSource as ShowRepository
import app.flow.emit.AppConfigRepository
import app.ui.screens.FlowAdapter
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import kotlinx.coroutines.CoroutineDispatcher
import i7.LocalUserAuthDataSource
import app.datasource.MiddlewareDataSource
import j7.PagedResult
import account.AccountRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class ContentRepositoryImpl(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatcher,
    private val middlewareDataSource: MiddlewareDataSource,
    private val localDataSource: LocalDataSourceImpl,
    private val remoteDataSource: ShowRepository,
    val configProvider: AppConfigRepository,
    private val accountRepository: AccountRepository,
    private val localUserAuthDataSource: LocalUserAuthDataSource,
) {
    private lateinit var scopeJob: Job

    suspend fun loadCarouselAssets(
        userId: String,
        assetId: String
    ): Result<PagedResult> {
        // The credentials' userId is the first argument to updateShow and the caller's userId is
        // the second, so they are separate values.
        val credentials = accountRepository.getUserCredentials()
        val response = remoteDataSource.updateShow(credentials.userId, userId, assetId)

        // mapCatching passes a failed response through unchanged, and turns an exception thrown
        // while mapping, such as one from loadConfiguration, into a failed Result instead of
        // throwing it.
        return response.mapCatching {
            // hasMore counts the remote list before it is filtered to Asset; for example, with a
            // limit of 10 and 10 returned items of which 3 are not Assets, items holds 7 and
            // hasMore is true.
            PagedResult(
                items = it.filterIsInstance<Asset>(),
                hasMore = it.size >= configProvider.loadConfiguration().carouselDisplayLimit
            )
        }
    }

    suspend fun fetchPagedItems(
        contentType: String,
        pageNumber: Int,
        userSelectedItemId: Int
    ) : Result<PageResponse> {
        return remoteDataSource.fetchShows(contentType, pageNumber, userSelectedItemId)
    }

    suspend fun fetchDetails(
        itemId: String
    ) : Result<ContentDetails> {
        return remoteDataSource.fetchShowDetail(itemId)
    }

    suspend fun fetchSearchResults(
        creditCardCvv : String,
        creditCardFeatures: String
    ) : Result<ContentSearchResult> {
        return remoteDataSource.loadAsset(creditCardCvv, creditCardFeatures)
    }

    suspend fun fetchByTitle(
        assetId: String
    ) : Result<ContentItemResponse> {
        return remoteDataSource.fetchShowInfo(assetId)
    }

    suspend fun fetchUserAssets(userId: String, assetId:String): Result<PagedResult> {
        // As in loadCarouselAssets, the stored credentials' userId, held here as authToken, comes
        // before the caller's userId in the remote call.
        val authToken = accountRepository.getUserCredentials().userId

        val response = remoteDataSource.saveShowState(authToken, userId, assetId)

        // Entries that are not Assets are dropped, and hasMore is always false, so this result
        // never signals another page.
        return response.mapCatching {
            // Convert the response to PagedResult
            PagedResult(
                items = it.filterIsInstance<Asset>(),
                hasMore = false
            )
        }
    }

    suspend fun verifyPassword(userId: String, assetId: String): Result<PagedResult> {
        val authToken = accountRepository.getUserCredentials().userId

        // This is the same remote call that fetchUserSeries and fetchUserTvShows make; only the
        // Movie entries of its list remain after mapping.
        val response = remoteDataSource.updateShowMeta(authToken, userId, assetId)

        return response.mapCatching {
            // Convert the response to PagedResult, keeping only movies
            PagedResult(
                items = it.filterIsInstance<Movie>().map { movie -> movie }
            )
        }
    }

    suspend fun fetchUserSeries(userId: String, contentType: String): Result<PagedResult> {
        val authToken = accountRepository.getUserCredentials().userId

        val response = remoteDataSource.updateShowMeta(authToken, userId, contentType)

        // For example, a response holding a SERIES show, a TV_SHOW show and a movie yields only
        // the SERIES show here, while fetchUserTvShows yields only the TV_SHOW one.
        return response.mapCatching { tvShowVideoResponse ->

            val shows: List<Show> = tvShowVideoResponse.filterIsInstance<Show>()

            // Filter shows by subtype (SERIES)
            val series: List<Show> = shows
                .filter { show -> show.subtype == ShowSubType.SERIES }
                .map { show -> show }

            // Return the paged result with the filtered series
            PagedResult(
                items = series
            )
        }
    }

    suspend fun fetchUserTvShows(userId: String, contentType: String): Result<PagedResult> {
        val authToken = accountRepository.getUserCredentials().userId

        val response = remoteDataSource.updateShowMeta(authToken, userId, contentType)

        return response.mapCatching {
            // Filter the assets to only include TV Shows
            val tvShows = it.filterIsInstance<Show>()
                .filter { show -> show.subtype == ShowSubType.TV_SHOW }
                .map { show -> show }

            PagedResult(
                items = tvShows
            )
        }
    }

    suspend fun fetchFeed(
        showProviderId: String
    ) : Result<ContentItemResponse> {
        return remoteDataSource.loadShowSafely(showProviderId)
    }

    /** The channels of the program guide. */
    suspend fun failingFetch(): Result<List<Channel>> {
        return remoteDataSource.fetchChannels()
    }

    /** The programs of one channel between the two instants, in epoch milliseconds. */
    suspend fun fetchPrograms(channelId: String, startMillis: Long, endMillis: Long): Result<List<Program>> {
        return remoteDataSource.fetchPrograms(channelId, startMillis, endMillis)
    }

    /**
     * distinctUntilChanged skips consecutive equal credential states, and the onEach body is
     * empty. The collection launched by launchIn therefore only runs until applicationScope is
     * cancelled, and the Job it returns is not stored.
     */
    init {
        // Follow the user's credentials for the lifetime of the application scope
        FlowAdapter(accountRepository.userCredentialsState, 18)
            .distinctUntilChanged()
            .onEach { }
            .launchIn(applicationScope)
    }
}
