package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * How a subscription is paid. Methods compare by value only, so an ISP payment equals ISP
 * whichever ISP (ispName) it came through.
 */
@Serializable
class SubscriptionPaymentMethod(val value: String, val ispName: String? = null) {
    override fun equals(other: Any?) = other is SubscriptionPaymentMethod && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = value

    companion object {
        val GoogleWallet = SubscriptionPaymentMethod("google_wallet")
        val AppStoreBilling = SubscriptionPaymentMethod("app_store_billing")
        val Coupon = SubscriptionPaymentMethod("coupon")
        val CreditCard = SubscriptionPaymentMethod("credit_card")
        val ISP = SubscriptionPaymentMethod("isp")
    }
}
