package app.billing

import kotlin.math.pow
import kotlinx.coroutines.delay

internal suspend fun BillingClientManager.retryAfterDelay() {
    // Exponential backoff: 2^n * 100 ms before reconnecting
    val jitter = 2f.pow(BillingClientManager.backoffExponent).toLong() * 100L

    // For example, exponent 3 waits 2^3 * 100 = 800 ms.
    delay(jitter)

    billingClient.startConnection(this)
}
