/*
 * Serves the register, profile and verify-code ports by forwarding each call and its arguments to
 * one SubscriptionRepository method and returning that Result untouched.
 */
package app.account.usecase

import port.ProfilePort
import port.RegisterPort
import port.VerifyCodePort
import app.account2.SubscriptionRepository
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse

class SignUpUseCase(
    private val authRepository: SubscriptionRepository
) : RegisterPort, ProfilePort, VerifyCodePort {
    override suspend fun register(username: String, password: String): Result<Any?> {
        return authRepository.getSubscriptionBilling(username, password)
    }

    /**
     * The profile is the repository's active subscription response; its type allows a successful
     * Result that holds null.
     */
    override suspend fun fetchProfile(): Result<ActiveSubscriptionResponse?> {
        return authRepository.fetchActiveSubscription()
    }

    override suspend fun verifyCode(code: String): Result<String> {
        return authRepository.getSubscriptionDetails(code)
    }
}
