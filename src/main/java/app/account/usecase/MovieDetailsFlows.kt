@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("MovieDetailsFlows")

package app.account.usecase

import app.account2.ContentFlow
import app.account2.FavoriteRepositoryImpl
import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// The pieces MovieDataSource.getMovieDetails combines into the movie's details.

/**
 * The movie's details from the catalog (MovieDataSource.contentRepository): one Result, the
 * movie or the error.
 */
class GetSubscriptionBillingContinuation(
    private val source: MovieDataSource,
    private val movieId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(source.contentRepository.fetchDetails(movieId))
    }
}

/**
 * For each signed-in user id (empty when signed out), the movie as watched on this device
 * (ContentFlow.collectWatchedMovie), null when never watched.
 */
class WatchedMovieFlow(
    private val repository: FavoriteRepositoryImpl,
    private val movieId: String,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, userId: Any?) {
        ContentFlow(repository, movieId).collectWatchedMovie(collector, userId as String)
    }
}

/**
 * Joins MovieDataSource.getMovieDetails's four sources (details, watched movie, favourite flag,
 * download) into one core.Result: the movie with its watched position, favourite flag and
 * download, or the details' failure.
 */
class GetSubscriptionRenewalContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val details = values[0] as Result<Any?>
        val watched = values[1] as Movie?
        val favorite = values[2] as Boolean? ?: false
        val download = values[3] as DownloadItem?
        return core.Result(details.fold({ movie ->
            (movie as Movie).copy(
                watchedPosition = watched?.watchedPosition ?: movie.watchedPosition,
                isFavorite = favorite,
                downloadProgress = download?.downloadProgress ?: movie.downloadProgress,
                state = download?.state ?: movie.state,
                downloadBytes = download?.downloadBytes ?: movie.downloadBytes,
                downloadPath = download?.downloadPath ?: movie.downloadPath,
            )
        }, { createFailure(it) }))
    }
}

/** combine over an array of flows, for Java callers (MovieDataSource): Kotlin's is inline. */
fun combineAll(flows: Array<Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?): Flow<Any?> =
    combine(*flows) { transform(it) }
