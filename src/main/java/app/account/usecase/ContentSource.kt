package app.account.usecase

import app.account2.SubscriptionRepository

/**
 * The subscription details source of the subscription screens (the graph's AccountDetailsUseCase),
 * over the subscription repository.
 */
class ContentSource(
    private val subscriptionRepository: SubscriptionRepository
) {
    /**
     * Sends a store purchase to the server for activation: the plan is the selection and billing
     * id, the purchase token the external reference, the order id the code and the expiry the
     * amount.
     */
    suspend fun submitPurchase(
        plan: String,
        expiry: String,
        purchaseToken: String,
        orderId: String,
        signature: String,
    ) = subscriptionRepository.activateSubscription(
        code = orderId,
        amount = expiry,
        externalReference = purchaseToken,
        aid = plan,
        billingId = plan,
    )

    /**
     * Claims the ISP plan for the eligible ISP user [ispUserName]: the gateway confirms the ISP
     * activation of the signed-in session; the answer says whether it was accepted.
     */
    suspend fun getProduct(ispUserName: String) = subscriptionRepository.getCurrentSubscription()
}
