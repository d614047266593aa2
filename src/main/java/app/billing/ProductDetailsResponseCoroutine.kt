/*
 * Queries product details off the main thread and routes the outcome. A successful response hands
 * the list to updateProductDetails, empty or not. Any other outcome has its code checked,
 * published as a BillingError on the error flow, and logged.
 */
package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import errors.BillingError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun BillingClientHelper.productDetailsResponse(
    params: QueryProductDetailsParams
) {
    // The query runs on the IO dispatcher, and the function resumes in the caller's context
    // afterwards.
    val result = withContext(Dispatchers.IO) { queryProductDetails(params) }

    val billingResult = result.billingResult

    val responseCode = billingResult.responseCode

    val debugMsg = billingResult.debugMessage

    val productDetailsList = result.productDetailsList

    // Code 0 is the billing library's OK code; a null list with code 0 still takes the error
    // branch.
    if (responseCode == 0 && productDetailsList != null) {
        // An empty list is logged as an error but still forwarded, so observers receive an empty
        // list.
        if (productDetailsList.isEmpty()) {
            Timber.tag("BillingClientManager")
            Timber.e("processProductDetails: Found null ProductDetails. " + "Check to see if the products you requested are correctly published " + "in the Google Play Console.")

            updateProductDetails(emptyList())
        } else {
            updateProductDetails(productDetailsList)
        }
    } else {
        BillingClientHelper.checkResponseCode(result.billingResult.responseCode)

        publish(errorFlow, BillingError(result.billingResult.responseCode))

        Timber.tag("BillingClientManager")
        Timber.w("onProductDetailsResponse - Unexpected error: $responseCode $debugMsg")
    }
}
