package app1001.common.domain.model.account

import kotlinx.coroutines.flow.Flow

/**
 * What the HTTP client needs of the token store: the tokens to send, where refreshed ones go,
 * and a signal after the stored tokens changed (the client then drops its cached ones).
 */
interface AuthTokenManager {
    fun getAuthToken(): String

    fun getRefreshToken(): String

    suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)

    fun getTokensStatus(): Flow<Unit>
}
