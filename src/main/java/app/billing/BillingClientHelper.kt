package app.billing

import android.app.Activity
import android.content.Context
import app1001.common.domain.model.cms.Option
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import errors.BillingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's Play Billing connection (one per subscription screen): connects on creation, queries
 * the subscription products and the user's subscription purchases, launches the purchase flow and
 * acknowledges purchases. Purchases (from the purchase flow or the restore query) arrive on
 * [updates]; failures on [errorFlow]. Where the Play service can't be bound the connection
 * reports "billing unavailable" and no purchase is ever emitted.
 */
class BillingClientHelper(context: Context) : BillingClientStateListener, PurchasesUpdatedListener {

    companion object {
        /** Held while a helper is built, so two view models don't build one at the same moment. */
        @JvmField
        val lock = Any()

        /** Reconnection attempts so far; the wait before the next one is 2^n * 100 ms. */
        @JvmStatic
        var backoffExponent = 0

        private const val MAX_RECONNECT_ATTEMPTS = 5

        /** Logs a failed billing response code by its BillingResponseCode name. */
        @JvmStatic
        fun checkResponseCode(responseCode: Int) {
            val name = when (responseCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                BillingClient.BillingResponseCode.OK -> "OK"
                BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                BillingClient.BillingResponseCode.ERROR -> "ERROR"
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                BillingClient.BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
                else -> "UNKNOWN"
            }
            Timber.tag("BillingClientManager")
            Timber.w("Billing response $responseCode ($name)")
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The subscription products last queried from Play. */
    val productsFlow = MutableSharedFlow<List<ProductDetails>>(replay = 1)

    /** Billing failures, each with its raw response code. */
    val errorFlow = MutableSharedFlow<BillingError>(extraBufferCapacity = 8)

    private val purchases = MutableSharedFlow<List<Purchase>>(replay = 1)

    /** The user's subscription purchases: from the purchase flow and from the restore query. */
    @JvmField
    val updates: Flow<List<Purchase>> = purchases.asSharedFlow()

    private val productDetails = MutableStateFlow<List<ProductDetails>>(emptyList())

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            backoffExponent = 0
            // Restore: the purchases the user already holds.
            scope.launch { queryPurchases() }
        } else {
            checkResponseCode(billingResult.responseCode)
            publish(errorFlow, BillingError(billingResult.responseCode))
        }
    }

    override fun onBillingServiceDisconnected() {
        if (backoffExponent < MAX_RECONNECT_ATTEMPTS) {
            backoffExponent++
            scope.launch { retryAfterDelay() }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases, true)
        } else {
            checkResponseCode(billingResult.responseCode)
            publish(errorFlow, BillingError(billingResult.responseCode))
        }
    }

    /** Hands the purchases to [updates]; fromPurchaseFlow is false for the restore query. */
    fun processPurchases(list: List<Purchase>?, fromPurchaseFlow: Boolean) {
        Timber.tag("BillingClientManager")
        Timber.d("processPurchases: ${list?.size ?: 0} purchase(s), fromPurchaseFlow=$fromPurchaseFlow")
        publish(purchases, list.orEmpty())
    }

    fun updateProductDetails(list: List<ProductDetails>) {
        productDetails.value = list
        scope.launch { emitList(list) }
    }

    fun <T> publish(flow: MutableSharedFlow<T>, value: T) {
        scope.launch { flow.emit(value) }
    }

    /** Queries the plan's subscription product and launches Play's purchase flow for it. */
    fun startPurchase(activity: Activity, plan: Option) {
        val productId = plan.planId.orEmpty()
        scope.launch {
            if (productDetails.value.none { it.productId == productId }) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                productDetailsResponse(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build())
            }
            val details = productDetails.value.firstOrNull { it.productId == productId }
            val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (details == null || offerToken == null) {
                // The product could not be had (billing unavailable or not published).
                publish(errorFlow, BillingError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE))
                return@launch
            }
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()
            val result = billingClient.launchBillingFlow(activity, params)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                checkResponseCode(result.responseCode)
                publish(errorFlow, BillingError(result.responseCode))
            }
        }
    }

    /** Acknowledges a purchase once the server has verified it. */
    suspend fun acknowledge(purchase: Purchase): Boolean {
        if (purchase.isAcknowledged) return true
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = billingClient.acknowledgePurchase(params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            checkResponseCode(result.responseCode)
            publish(errorFlow, BillingError(result.responseCode))
        }
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    /** Ends the Play connection; the helper is not used afterwards. */
    fun disconnect() {
        billingClient.endConnection()
        scope.cancel()
    }
}
