package app.billing

import com.android.billingclient.api.ProductDetails

internal suspend fun BillingClientManager.emitList(
    products: List<ProductDetails>,
) {
    // Suspending call; the list is emitted unchanged.
    productsFlow.emit(products)
}
