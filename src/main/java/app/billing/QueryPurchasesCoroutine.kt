/*
 * Fetches the user's subscription purchases ("subs") and hands the list to processPurchases, with
 * false as its second argument.
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun BillingClientHelper.queryPurchases() {
    val params: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType("subs")
        .build()

    val result = billingClient.queryPurchasesAsync(params)

    processPurchases(result.purchasesList, false)
}
