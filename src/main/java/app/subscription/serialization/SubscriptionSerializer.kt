package app.subscription.serialization

import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Decode-only serializer for the gateway's subscription object (snake_case package code, API
 * spellings of status, source and payment method). A missing or unknown field keeps its default.
 */
class SubscriptionSerializer : KSerializer<Subscription> {
    override val descriptor = buildClassSerialDescriptor("app.subscription")

    override fun deserialize(decoder: Decoder): Subscription =
        fromJson((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    fun fromJson(json: JsonObject): Subscription {
        fun text(key: String) = runCatching { json[key]?.jsonPrimitive?.contentOrNull }.getOrNull()
        return Subscription(
            packageCode = (text("package_code") ?: text("packageCode"))?.toIntOrNull() ?: PackageType.Free.code,
            startDate = text("startDate"),
            endDate = text("endDate") ?: text("expiryDate"),
            priceCharged = text("priceCharged")?.toDoubleOrNull(),
            currencyCode = text("currencyCode"),
            type = SubscriptionType.entries.firstOrNull { it.name.equals(text("period"), true) },
            status = SubscriptionStatus.entries.firstOrNull { it.value == text("status") },
            source = if (text("source") == "google_play") SubscriptionSource.PlayStore else null,
            paymentMethod = text("paymentMethod")?.let { SubscriptionPaymentMethod(it, text("ispName")) },
        )
    }

    override fun serialize(encoder: Encoder, value: Subscription) = error("Serialization is not supported")
}
