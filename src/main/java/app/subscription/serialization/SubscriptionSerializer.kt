/*
 * Decodes a subscription from the raw JsonObject one key at a time, so a missing key, a JSON null
 * or a value of the wrong kind becomes null instead of an error. toJson writes the same keys back
 * and ActiveSubscriptionResponseSerializer also calls it for each list entry. A round trip keeps
 * every field that decoded, but an enum text that was not recognized, once null, is written back
 * as null.
 */
package app.subscription.serialization

import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * A subscription as the API sends it. The package is `package_code`; status is matched by its
 * API value, type, source and error by name in any case, and a value the app does not know reads
 * as null instead of failing the whole response. paymentMethod keeps any value, with `ispName`
 * for ISP payments. Json only.
 */
class SubscriptionSerializer : KSerializer<Subscription> {

    /**
     * The keys in the order toJson writes them; ispName is no element here, though both directions
     * use it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("app1001.common.domain.model.subscription.Subscription") {
            element<String?>("code")
            element<String?>("endDate")
            element("priceCharged", Double.serializer().nullable.descriptor)
            element<String?>("startDate")
            element<String?>("currencyCode")
            element<String?>("type")
            element<String?>("status")
            element<String?>("source")
            element<String?>("error")
            element("package_code", Int.serializer().nullable.descriptor)
            element<String?>("paymentMethod")
        }

    override fun deserialize(decoder: Decoder): Subscription {
        // jsonObject throws IllegalArgumentException when the element is not an object, for
        // example a bare array or a string.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // An absent key, an object, an array or a JSON null gives null; a number or boolean gives
        // its text, so 5 reads as "5".
        fun text(key: String) = (json[key] as? JsonPrimitive)?.contentOrNull
        // packageCode falls back to the free package's code when package_code is missing or not an
        // integer: "3" as a string still gives 3, since intOrNull parses the content, but 3.5
        // falls back. ispName is read only when paymentMethod has a value.
        return Subscription(
            packageCode = (json["package_code"] as? JsonPrimitive)?.intOrNull ?: PackageType.Free.code,
            startDate = text("startDate"),
            endDate = text("endDate"),
            priceCharged = (json["priceCharged"] as? JsonPrimitive)?.doubleOrNull,
            currencyCode = text("currencyCode"),
            type = text("type")?.let { v -> SubscriptionType.entries.firstOrNull { it.name.equals(v, true) } },
            status = text("status")?.let { v -> SubscriptionStatus.entries.firstOrNull { it.value == v } },
            source = text("source")?.let { v -> SubscriptionSource.entries.firstOrNull { it.name.equals(v, true) } },
            paymentMethod = text("paymentMethod")?.let { SubscriptionPaymentMethod(it, text("ispName")) },
            code = text("code"),
            error = text("error")?.let { v -> ErrorType.entries.firstOrNull { it.name.equals(v, true) } },
        )
    }

    override fun serialize(encoder: Encoder, value: Subscription) {
        (encoder as JsonEncoder).encodeJsonElement(toJson(value))
    }

    fun toJson(value: Subscription): JsonObject = buildJsonObject {
        // Each put with a null value writes JsonNull, so all eleven keys always appear; only
        // ispName is left out when absent.
        put("code", value.code)
        put("endDate", value.endDate)
        put("priceCharged", value.priceCharged)
        put("startDate", value.startDate)
        put("currencyCode", value.currencyCode)
        put("type", value.type?.name)
        put("status", value.status?.value)
        put("source", value.source?.name)
        put("error", value.error?.name)
        // Written as it stands, so a decoded fallback to the free package's code comes back out as
        // that code, not as a missing key.
        put("package_code", value.packageCode)
        put("paymentMethod", value.paymentMethod?.value)
        // ispName sits beside paymentMethod at the top level, where deserialize reads it.
        value.paymentMethod?.ispName?.let { put("ispName", it) }
    }
}
