/*
 * Adapts HttpClientFactory.refreshBearer to the suspend function that Ktor's refreshTokens block
 * expects. It forwards the refresh parameters, uses the stored token as the default auth scheme,
 * and passes on the refresher and the optional token manager.
 */
package app.network.auth

import app.network.HttpClientFactory
import i7.LocalUserAuthDataSource as AuthTokenManager
import io.ktor.client.plugins.auth.providers.RefreshTokensParams

class BearerRefreshContinuation(
    private val token: String,
    private val refresher: () -> Unit,
    private val tokenManager: AuthTokenManager?,
) {
    suspend fun run(context: RefreshTokensParams) =
        HttpClientFactory.refreshBearer(
            context = context,
            defaultAuthScheme = token,
            tokenRefresher = refresher,
            tokenManager = tokenManager,
        )
}
