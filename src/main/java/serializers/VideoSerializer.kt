/*
 * Builds a BcovVideo from one JSON video object. fromJson first collects the object's
 * custom_fields primitives, then reads each field through a lookup that prefers the
 * locale-suffixed custom value. VideoListSerializer calls fromJson for each entry of "videos" and
 * drops entries that throw.
 */
package serializers

import app.allavel.BcovVideo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Decode-only serializer for one Playback API video. Text fields prefer a custom field named
 * "<field>_<localeCode>" when the video has one; missing fields read as "" (duration 0).
 */
class VideoSerializer(private val localeCode: String) : KSerializer<BcovVideo> {
    override val descriptor = buildClassSerialDescriptor("brightcove.video")

    override fun deserialize(decoder: Decoder): BcovVideo =
        fromJson((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    fun fromJson(json: JsonObject): BcovVideo {
        val custom = LinkedHashMap<String, String>()
        // Custom values that are objects, arrays or JSON null are skipped. A custom_fields that is
        // not an object yields no entries, and the collected map is passed on whole as the video's
        // last field.
        runCatching { json["custom_fields"]?.jsonObject }.getOrNull()?.forEach { (key, value) ->
            (value as? JsonPrimitive)?.contentOrNull?.let { custom[key] = it }
        }
        // With localeCode "ar", text("name") returns custom["name_ar"] when present, else the
        // top-level "name" text, else "". The override applies to every key read below, id and
        // duration included.
        fun text(key: String) = custom[key + "_" + localeCode]
            ?: runCatching { json[key]?.jsonPrimitive?.contentOrNull }.getOrNull().orEmpty()
        // duration falls back to 0 when its text is not a whole number, e.g. "12.5" or "".
        // offline_enabled is true only for "true" in any letter case, so "1" reads as false.
        return BcovVideo(
            text("id"),
            text("name"),
            text("description"),
            text("long_description"),
            text("duration").toLongOrNull() ?: 0L,
            text("offline_enabled").toBoolean(),
            text("published_at"),
            text("updated_at"),
            text("reference_id"),
            custom,
        )
    }

    override fun serialize(encoder: Encoder, value: BcovVideo) = error("Serialization is not supported")
}
