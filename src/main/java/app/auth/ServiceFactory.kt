/*
 * Builds a new remote client on every call, chosen by an integer kind: a rating client, a
 * user-data source, or the auth API data source. All of them take their session ids from the
 * repository's log client and their tokens from its local auth source. Callers get Any and must
 * cast it to the type their kind produces.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource
import app.api.endpoints.RatingClient
import app.api.endpoints.FavoritesApiImpl as UserRemoteDataSource
import app.config.ServiceUrls

class ServiceFactory(
    private val repository: AuthRepository,
    private val kind: Int // 0=Rating, 1=ContinueWatching API, 2=user data, else=API
) : () -> Any {

    /**
     * Kind 1 and any unlisted kind both build an AuthRemoteDataSource, and differ only in the tag
     * given to its SessionGetter.
     */
    override fun invoke(): Any = when (kind) {
        0 -> RatingClient(
            baseUrl = ServiceUrls.gateway,
            sessionGetter = SessionGetter(repository.logClient, 0),
            authTokenManager = repository.localAuthSource
        )
        1 -> createApiService()
        2 -> UserRemoteDataSource(
            SessionGetter(repository.logClient, 2),
            repository.localAuthSource,
            repository.userPrefs.getLocale().orEmpty()
        )
        else -> createApiService()
    }

    private fun createApiService(): AuthRemoteDataSource {
        // Kind 1 (its videos) and the others all use the gateway's address.
        val baseUrl = if (kind == 1) {
            ServiceUrls.gateway
        } else {
            ServiceUrls.gateway
        }

        return AuthRemoteDataSource(
            baseUrl = baseUrl,
            muidProvider = SessionGetter(repository.logClient, if (kind == 1) 1 else 3),
            authTokenManager = repository.localAuthSource,
            userAppPreferencesDataSource = repository.userPrefs
        )
    }
}
