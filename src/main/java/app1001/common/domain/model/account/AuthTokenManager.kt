package app1001.common.domain.model.account

import kotlinx.coroutines.flow.Flow

/**
 * What the HTTP client needs of the token store: the tokens to send, where refreshed ones go,
 * and a signal after the stored tokens changed (the client then drops its cached ones). The
 * device's LocalUserAuthDataSource is one.
 */
interface AuthTokenManager {
    val authToken: String

    val refreshToken: String

    /** Emits after the tokens were written or cleared. */
    val tokensStatus: Flow<Unit>

    suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)
}
