package i7

import app1001.common.domain.model.account.AuthTokenManager
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sign-in state, tokens and credentials kept on the device.
 */
interface LocalUserAuthDataSource : AuthTokenManager {
    val isLoggedIn: Boolean
    override val authToken: String
    override val refreshToken: String
    val resetToken: String
    val userCredentials: UserCredentials

    /** Emits after the tokens were written or cleared. */
    override val tokensStatus: SharedFlow<Unit>

    /** Emits a timestamp on collection and on every change of the stored values. */
    val localDataUpdateFLow: Flow<Long>

    fun phoneNumber(): String

    fun userEmail(): String

    override suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)

    fun setLoggedIn(loggedIn: Boolean)

    fun setUserCredentials(userCredentials: UserCredentials)

    suspend fun clearUserData()

    suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean)

    suspend fun shouldShowGracePeriodAlert(status: String): Boolean

    /** Shows every grace-period alert again (the subscription is far from its end). */
    suspend fun clearGracePeriodAlerts()
}
