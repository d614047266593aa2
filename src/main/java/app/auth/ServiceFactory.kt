package app.auth

import app.api.endpoints.AuthRemoteDataSource
import app.api.endpoints.RatingClient
import app.remote.UserRemoteDataSource
import app.config.ServiceUrls

class ServiceFactory(
    private val repository: AuthRepository,
    private val kind: Int // 0=Rating, 1=ContinueWatching API, 2=user data, else=API
) : () -> Any {

    /**
     * Every call builds a new client; kind 1 and any kind other than 0 or 2 go through
     * createApiService.
     */
    override fun invoke(): Any = when (kind) {
        0 -> RatingClient(
            baseUrl = ServiceUrls.gateway,
            getSession = SessionGetter(repository.logClient, 0),
            localAuthSource = repository.localAuthSource
        )
        1 -> createApiService()
        2 -> UserRemoteDataSource(
            SessionGetter(repository.logClient, 2),
            repository.localAuthSource,
            repository.userPrefs.getStoredId()
        )
        else -> createApiService()
    }

    private fun createApiService(): AuthRemoteDataSource {
        // Only kind 1 reads its base URL from loaded configuration; others use the fixed gateway.
        val baseUrl = if (kind == 1) {
            repository.apiService.loadConfiguration().continueWatchingBaseUrl
        } else {
            ServiceUrls.gateway
        }

        return AuthRemoteDataSource(
            baseUrl = baseUrl,
            getSession = SessionGetter(repository.logClient, if (kind == 1) 1 else 3),
            localAuthSource = repository.localAuthSource,
            prefs = repository.userPrefs
        )
    }
}
