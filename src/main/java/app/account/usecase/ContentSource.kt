package app.account.usecase

import app.account2.SubscriptionRepository

/**
 * The subscription details source of the subscription screens (the graph's AccountDetailsUseCase),
 * over the subscription repository.
 */
class ContentSource(
    private val subscriptionRepository: SubscriptionRepository
)
