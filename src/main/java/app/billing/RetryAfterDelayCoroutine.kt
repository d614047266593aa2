/*
 * Reconnects the billing client after an exponential backoff pause.
 */
package app.billing

import kotlin.math.pow
import kotlinx.coroutines.delay

internal suspend fun BillingClientHelper.retryAfterDelay() {
    // Exponential backoff: 2^n * 100 ms before reconnecting
    val jitter = 2f.pow(BillingClientHelper.backoffExponent).toLong() * 100L

    // With backoffExponent 3, this waits 2^3 * 100 = 800 ms.
    delay(jitter)

    billingClient.startConnection(this)
}
