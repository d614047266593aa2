package app1001.common.domain.model.subscription

import app.subscription.serialization.SubscriptionSerializer
import kotlinx.serialization.Serializable

/**
 * The user's current subscription. Dates are the API's ISO strings; a user without one has the
 * Free package code and nothing else. The API's field names and values are read by
 * SubscriptionSerializer.
 */
@Serializable(with = SubscriptionSerializer::class)
data class Subscription(
    val packageCode: Int = PackageType.Free.code,
    val startDate: String? = null,
    val endDate: String? = null,
    val priceCharged: Double? = null,
    val currencyCode: String? = null,
    val type: SubscriptionType? = null,
    val status: SubscriptionStatus? = null,
    val source: SubscriptionSource? = null,
    val paymentMethod: SubscriptionPaymentMethod? = null,
    /** The plan's store product id, such as "ultimate_monthly". */
    val code: String? = null,
    val error: ErrorType? = null,
)
