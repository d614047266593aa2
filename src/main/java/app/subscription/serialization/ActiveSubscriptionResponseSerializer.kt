package app.subscription.serialization

import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Decode-only: the "subscriptions" array, each entry through [subscriptionSerializer]; one entry
 * that is not an object is skipped.
 */
class ActiveSubscriptionResponseSerializer(
    private val subscriptionSerializer: SubscriptionSerializer,
) : KSerializer<ActiveSubscriptionResponse> {
    override val descriptor = buildClassSerialDescriptor("app.subscription.active")

    override fun deserialize(decoder: Decoder): ActiveSubscriptionResponse {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val list = json["subscriptions"]?.jsonArray.orEmpty()
            .mapNotNull { runCatching { subscriptionSerializer.fromJson(it.jsonObject) }.getOrNull() }
        return ActiveSubscriptionResponse(list)
    }

    override fun serialize(encoder: Encoder, value: ActiveSubscriptionResponse) = error("Serialization is not supported")
}
