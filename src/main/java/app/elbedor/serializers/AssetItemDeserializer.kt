/*
 * Decodes one JSON object into an AssetModel, reading the keys template, actiondata, displaytext
 * and the fileUrl of the first image entry. A missing or mistyped template becomes MOVIE, and a
 * missing or mistyped actiondata or image becomes an empty string. The descriptor comes from
 * MultiVariantFunction's link variant, and encoding always raises an error, so this serializer
 * only decodes and only through a JSON decoder.
 */
package app.elbedor.serializers

import app.page.model.AssetModel
import app.page.model.AssetTemplate

import kotlinx.serialization.json.JsonDecoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AssetItemDeserializer : KSerializer<AssetModel> {

    /**
     * The shared function is cast to a builder receiver lambda; variant 1 casts its argument back
     * to ClassSerialDescriptorBuilder and declares four String elements.
     */
    @Suppress("UNCHECKED_CAST")
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            serialName = "AssetItem",
            builderAction = MultiVariantFunction.LINK_DESCRIPTOR as ClassSerialDescriptorBuilder.() -> Unit
        )

    override fun serialize(encoder: Encoder, value: AssetModel) {
        error("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): AssetModel {
        // A decoder from a format other than JSON fails this cast with ClassCastException, and an
        // element that is not an object makes jsonObject throw.
        val map = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val title = map["displaytext"]?.jsonPrimitive?.contentOrNull.orEmpty()

        return AssetModel(
            when (runCatching { map.getValue("template").jsonPrimitive.content }.getOrNull()) {
                // A missing key makes getValue throw, and runCatching turns that into null, so
                // absent, unknown and JSON null values (content "null") all give MOVIE; for
                // example "series" gives SHOW and "trailer" gives MOVIE.
                null, "movie" -> AssetTemplate.MOVIE
                "series" -> AssetTemplate.SHOW
                "category" -> AssetTemplate.CATEGORY
                "episode" -> AssetTemplate.EPISODE
                "season" -> AssetTemplate.SEASON
                else -> AssetTemplate.MOVIE
            },
            runCatching { map.getValue("actiondata").jsonPrimitive.contentOrNull }.getOrNull().orEmpty(),
            title,
            runCatching {
                // Only the first array entry is read: an empty array gives an empty string through
                // firstOrNull, and a first entry that is not an object throws inside runCatching
                // and also gives an empty string.
                map
                    .getValue("image")
                    .jsonArray
                    .firstOrNull()
                    ?.jsonObject
                    ?.get("fileUrl")
                    ?.jsonPrimitive?.contentOrNull.orEmpty()
            }.getOrNull().orEmpty(),
        )
    }

}
