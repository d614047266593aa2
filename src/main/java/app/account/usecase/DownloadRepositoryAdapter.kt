package app.account.usecase

import app.account2.SubscriptionRepository

/**
 * The subscription screen's entitlement source (the graph's AccountEntitlementUseCase), over the
 * subscription repository.
 */
class DownloadRepositoryAdapter(
    private val subscriptionRepository: SubscriptionRepository
) {
    /** Redeems a voucher code for the signed-in user; the answer says whether it was accepted. */
    suspend fun redeemVoucher(code: String) = subscriptionRepository.redeemVoucher(code)
}
