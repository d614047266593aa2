/*
 * Works on the Json tree rather than field by field: deserialize takes the list from either
 * accepted shape and decodes each entry with SubscriptionSerializer, while serialize always writes
 * the object shape, building entries with that serializer's toJson. A non-Json decoder or encoder
 * fails on the cast.
 */
package app.subscription.serialization

import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * The active subscriptions: `{"subscriptions": [...]}`, or the list itself. Each entry is read
 * with [subscriptionSerializer], so entries decode the same way as a subscription on its own.
 * A missing or null list stays null. Json only.
 */
class ActiveSubscriptionResponseSerializer(
    private val subscriptionSerializer: SubscriptionSerializer,
) : KSerializer<ActiveSubscriptionResponse> {

    /**
     * Names only the one optional field; neither direction below walks it element by element.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("app1001.common.domain.model.subscription.ActiveSubscriptionResponse") {
            element("subscriptions", JsonArray.serializer().descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ActiveSubscriptionResponse {
        val json = decoder as JsonDecoder
        // A string, number or JsonNull at the top gives null, and so does a non-array value under
        // the key, through the safe cast below.
        val list: JsonElement? = when (val element = json.decodeJsonElement()) {
            is JsonArray -> element
            is JsonObject -> element["subscriptions"]
            else -> null
        }
        return ActiveSubscriptionResponse(
            (list as? JsonArray)?.map { json.json.decodeFromJsonElement(subscriptionSerializer, it) }
        )
    }

    override fun serialize(encoder: Encoder, value: ActiveSubscriptionResponse) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            // A null list is written as an explicit JsonNull, which reads back as null.
            put(
                "subscriptions",
                value.subscriptions?.let { list -> JsonArray(list.map { subscriptionSerializer.toJson(it) }) } ?: JsonNull
            )
        })
    }
}
