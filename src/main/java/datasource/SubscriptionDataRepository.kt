package datasource

import data.SubscriptionRepository

/**
 * The subscription repository as the main view model receives it.
 */
interface SubscriptionDataRepository : SubscriptionRepository
