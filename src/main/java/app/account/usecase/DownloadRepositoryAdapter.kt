package app.account.usecase

import app.account2.SubscriptionRepository

/**
 * The subscription screen's entitlement source (the graph's AccountEntitlementUseCase), over the
 * subscription repository.
 */
class DownloadRepositoryAdapter(
    private val subscriptionRepository: SubscriptionRepository
)
