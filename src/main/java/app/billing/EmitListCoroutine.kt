/*
 * Pushes a list of product details into the helper's products flow.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

internal suspend fun BillingClientHelper.emitList(
    products: List<ProductDetails>,
) {
    productsFlow.emit(products)
}
