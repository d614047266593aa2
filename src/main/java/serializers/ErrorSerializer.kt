/*
 * Turns one JSON error object into a BcovError. deserialize takes the decoder's element as an
 * object and hands it to fromJson, which VideoListSerializer also calls directly for each element
 * of an error array.
 */
package serializers

import app.allavel.BcovError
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
 * Decode-only serializer for one Playback API error ({error_code, error_subcode, client_geo,
 * message}); a missing field reads as "".
 */
class ErrorSerializer : KSerializer<BcovError> {
    override val descriptor = buildClassSerialDescriptor("brightcove.error")

    override fun deserialize(decoder: Decoder): BcovError =
        fromJson((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    fun fromJson(json: JsonObject): BcovError {
        // A key that is absent, JSON null or not a primitive (jsonPrimitive throws, and
        // runCatching catches it) gives an empty string rather than failing the whole error.
        fun text(key: String) = runCatching { json[key]?.jsonPrimitive?.contentOrNull }.getOrNull().orEmpty()
        return BcovError(text("client_geo"), text("error_code"), text("error_subcode"), text("message"))
    }

    override fun serialize(encoder: Encoder, value: BcovError) = error("Serialization is not supported")
}
