/*
 * Implements the login, logout and token-refresh ports by forwarding each call and its arguments
 * to one SubscriptionRepository method and returning its Result unchanged: getSubscriptionRenewal,
 * getSubscriptionHistory and cancelSubscription respectively.
 */
package app.account.usecase

import port.LoginPort
import port.LogoutPort
import port.RefreshTokenPort
import app.account2.SubscriptionRepository

class AuthUseCase(
    private val authRepository: SubscriptionRepository
) : LoginPort, LogoutPort, RefreshTokenPort {
    override suspend fun login(username: String, password: String): Result<Any?> {
        return authRepository.getSubscriptionRenewal(username, password)
    }

    override suspend fun logout(): Result<Any?> {
        return authRepository.getSubscriptionHistory()
    }

    override suspend fun refreshToken(token: String): Result<Any?> {
        return authRepository.cancelSubscription(token)
    }
}
