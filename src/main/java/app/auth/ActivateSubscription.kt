/*
 * Sends the activation request given at construction through the repository's API client when
 * invoked, and returns the subscription response as a Result.
 */
package app.auth

import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionResponse

class ActivateSubscription(
    private val repository: AuthRepository,
    private val request: ActivateSubscriptionRequest
) {
    suspend operator fun invoke(): Result<SubscriptionResponse> = runCatchingWithLog {
        repository.getApiClient().activateSubscription(request)
    }
}
