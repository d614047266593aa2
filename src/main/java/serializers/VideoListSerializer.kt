package serializers

import app.allavel.BcovVideoList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Decode-only serializer for a Playback API list (a search or a playlist: {"videos": [...]}) or
 * for its error answer (an array of errors). A video that fails to decode is left out.
 */
class VideoListSerializer(
    private val videoSerializer: VideoSerializer,
    private val errorSerializer: ErrorSerializer,
) : KSerializer<BcovVideoList> {
    override val descriptor = buildClassSerialDescriptor("brightcove.videoList")

    override fun deserialize(decoder: Decoder): BcovVideoList {
        return when (val json = (decoder as JsonDecoder).decodeJsonElement()) {
            is JsonArray -> BcovVideoList(emptyList<Any>(), json.mapNotNull { runCatching { errorSerializer.fromJson(it.jsonObject) }.getOrNull() })
            is JsonObject -> BcovVideoList(
                (json["videos"] as? JsonArray).orEmpty().mapNotNull { runCatching { videoSerializer.fromJson(it.jsonObject) }.getOrNull() },
                emptyList<Any>(),
            )
            else -> BcovVideoList(emptyList<Any>(), emptyList<Any>())
        }
    }

    override fun serialize(encoder: Encoder, value: BcovVideoList) = error("Serialization is not supported")
}
