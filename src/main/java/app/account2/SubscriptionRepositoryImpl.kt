/*
 * Gives callers subscription and account requests behind SubscriptionRepository, backed by
 * MiddlewareDataSource. Most methods forward their arguments to one data-source call and return
 * its Result unchanged. fetchActiveSubscription is the one method that does more: before
 * returning, it writes the subscription package type and an ISP-payment flag into
 * PreferencesRepository. Apart from those preference writes, the class holds no state of its own
 * beyond its two injected dependencies.
 */
package app.account2

import app.auth.runCatchingWithLog
import app.datasource.MiddlewareDataSource
import app.flow.emit.PreferencesRepository
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.FavoriteItem
import kotlinx.serialization.json.JsonObject

interface SubscriptionRepository {
  suspend fun redeemVoucher(code: String): Result<app1001.common.domain.model.subscription.ActivateVoucherResponse>

  suspend fun getCurrentSubscription(): Result<Boolean>

  suspend fun getSubscriptionHistory(): Result<Boolean>

  suspend fun getSubscriptionByCode(country: String): Result<JsonObject>

  suspend fun getSubscriptionByPlan(token: String): Result<List<FavoriteItem>>

  suspend fun updateSubscriptionPlan(
    epqId: String,
    timestamp: String,
  ): Result<JsonObject>

  suspend fun fetchActiveSubscription(): Result<ActiveSubscriptionResponse?>

  suspend fun cancelSubscription(packageId: String): Result<String>

  suspend fun getSubscriptionStatus(): Result<JsonObject>

  suspend fun getSubscriptionPrice(packageType: String): Result<JsonObject>

  suspend fun getSubscriptionDetails(packageType: String): Result<String>

  suspend fun getSubscriptionBilling(
    planId: String,
    ageGroups: String,
  ): Result<String?>

  suspend fun getSubscriptionRenewal(
    planId: String,
    ageGroups: String,
  ): Result<SubscriptionLatestResponse>

  suspend fun getSubscriptionTrial(): Result<SubscriptionLatestResponse>

  suspend fun activateSubscription(
    code: String,
    amount: String,
    externalReference: String,
    aid: String,
    billingId: String,
  ): Result<SubscriptionResponse>
}

internal class SubscriptionRepositoryImpl(
    private val middlewareDataSource: MiddlewareDataSource,
    private val store: PreferencesRepository,
) : SubscriptionRepository {
  /**
   * Returns whatever Result confirmIspActivation gives, with no mapping or caching.
   */
  override suspend fun getCurrentSubscription() = middlewareDataSource.confirmIspActivation()

  override suspend fun redeemVoucher(code: String) = middlewareDataSource.activateVoucher(code)

  override suspend fun getSubscriptionHistory() = middlewareDataSource.deactivateSubscription()

  override suspend fun getSubscriptionByCode(country: String) = middlewareDataSource.fetchPreferences(country)

  override suspend fun getSubscriptionByPlan(token: String) = middlewareDataSource.getFavorites(token)

  override suspend fun updateSubscriptionPlan(
    epqId: String,
    timestamp: String,
  ) = middlewareDataSource.getContent(epqId, timestamp)

  /**
   * The block runs inside runCatchingWithLog, and its result is what callers receive.
   */
  override suspend fun fetchActiveSubscription() =
      runCatchingWithLog {
            val response = middlewareDataSource.getActiveSubscription()
            // A failed response gives null here, so the preferences below are still written, with
            // fallback values, before the failure surfaces.
            val subscriptions = response.getOrNull()?.subscriptions
            // The last list entry is treated as the active one; an empty or missing list gives
            // null.
            val activeSubscription = subscriptions?.lastOrNull()
            // With no active subscription the code falls back to 0: a failed call or an empty list
            // stores PackageType.valueFor(0).
            store.setSubscriptionType(
              PackageType.valueFor(activeSubscription?.packageCode ?: 0),
            )
            // True only when at least one subscription is paid through ISP; a null list makes the
            // comparison null == true, so false is stored.
            store.setIsIspUser(subscriptions?.any { it.paymentMethod == SubscriptionPaymentMethod.ISP } == true)
            // Comes after the preference writes, so on failure the stored values are already reset
            // when the error is thrown out of the block.
            response.getOrThrow()
          }

  // The playback token of video [packageId] (PlayerViewModel.loadVideo, through AuthUseCase.refreshToken).
  override suspend fun cancelSubscription(packageId: String) = middlewareDataSource.getContentToken(packageId)

  override suspend fun getSubscriptionStatus() = middlewareDataSource.getRatingStatus()

  override suspend fun getSubscriptionPrice(packageType: String) = middlewareDataSource.fetchCountry(packageType)

  override suspend fun getSubscriptionDetails(packageType: String) = middlewareDataSource.getIspRedirectionUrl(packageType)

  /**
   * Passes planId and ageGroups on in the same order.
   */
  override suspend fun getSubscriptionBilling(
    planId: String,
    ageGroups: String,
  ) = middlewareDataSource.getStarzplayContentToken(
      planId,
      ageGroups,
    )

  override suspend fun getSubscriptionRenewal(
    planId: String,
    ageGroups: String,
  ) = middlewareDataSource.fetchLatestSubscription(planId)

  override suspend fun getSubscriptionTrial() = middlewareDataSource.getLatestSubscription()

  /**
   * Builds the request from the positional arguments: code becomes pinCode, amount becomes
   * totalAmount and aid becomes selectionId, while externalReference and billingId keep their
   * names.
   */
  override suspend fun activateSubscription(
    code: String,
    amount: String,
    externalReference: String,
    aid: String,
    billingId: String,
  ) = middlewareDataSource.activateSubscription(
      ActivateSubscriptionRequest(
        pinCode = code,
        totalAmount = amount,
        externalReference = externalReference,
        selectionId = aid,
        billingId = billingId,
      ),
    )
}
