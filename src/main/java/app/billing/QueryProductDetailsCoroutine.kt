/*
 * Passes a product details query to the billing client's suspending extension and returns its
 * result unchanged.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun BillingClientHelper.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    return billingClient.queryProductDetails(params)
}
