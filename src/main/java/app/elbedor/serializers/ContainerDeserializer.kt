/*
 * Decodes one JSON object into a ContainerModel, reading template, isLive, displaytext, query,
 * jumpParamId and an items array. The items array is decoded as a list through
 * AssetItemDeserializer. The raw template string is mapped to a ContainerTemplate, with several
 * names sharing one value and unknown names falling back to CAROUSEL_PORTRAIT. The same raw string
 * also sets isViewAll. The descriptor comes from MultiVariantFunction's section variant, and
 * encoding always raises an error.
 */
package app.elbedor.serializers

import app.page.model.ContainerModel
import app.page.model.ContainerTemplate

import kotlinx.serialization.json.JsonDecoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ContainerDeserializer : KSerializer<ContainerModel> {

    /**
     * Variant 0 declares title, template, isViewAll, items, query, recommendationId and isLive,
     * the same seven fields passed to ContainerModel below.
     */
    @Suppress("UNCHECKED_CAST")
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            serialName = "custom.elbedor.container",
            builderAction = MultiVariantFunction.SECTION_DESCRIPTOR as ClassSerialDescriptorBuilder.() -> Unit
        )

    override fun serialize(encoder: Encoder, value: ContainerModel) {
        error("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): ContainerModel {
        val map = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        // An empty string here falls through to the else branch of the mapping below, and it also
        // gives isViewAll false.
        val template = runCatching { map.getValue("template").jsonPrimitive.contentOrNull }.getOrNull().orEmpty()
        // A missing key, or a value that cannot be read as a boolean, throws inside runCatching
        // and gives false.
        val isLive = runCatching { map.getValue("isLive").jsonPrimitive.boolean }.getOrNull() ?: false
        val title = runCatching { map.getValue("displaytext").jsonPrimitive.contentOrNull }.getOrNull().orEmpty()
        val query = map["query"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val jumpParamId = map["jumpParamId"]?.jsonPrimitive?.contentOrNull.orEmpty()
        // An exception while decoding any single element empties the whole list rather than
        // skipping that element; a missing items key also gives an empty list.
        val items = runCatching {
            map["items"]?.jsonArray?.let {
                // Decoding goes through the default Json instance, not the decoder's own Json
                // settings.
                Json.decodeFromJsonElement(ListSerializer(AssetItemDeserializer), it)
            } ?: emptyList()
        }.getOrNull().orEmpty()

        // For example, "elevate-carousel-view-all-wide" gives CAROUSEL_WIDE with isViewAll true,
        // "elevate-jump-portrait" gives CAROUSEL_PORTRAIT with isViewAll false, and jumpParamId is
        // stored as recommendationId.
        return ContainerModel(
            template = when (template) {
                "elevate-carousel-wide" -> ContainerTemplate.CAROUSEL_WIDE
                "elevate-grid-horizontal-portrait" -> ContainerTemplate.GRID_HORIZONTAL_PORTRAIT
                "elevate-grid-horizontal-wide" -> ContainerTemplate.GRID_HORIZONTAL_WIDE
                "elevate-carousel-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
                "elevate-carousel-view-all-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
                "elevate-carousel-view-all-wide" -> ContainerTemplate.CAROUSEL_WIDE
                "elevate-grid-vertical-wide" -> ContainerTemplate.GRID_VERTICAL_WIDE
                "elevate-grid-vertical-portrait" -> ContainerTemplate.GRID_VERTICAL_PORTRAIT
                "elevate-hero-banner" -> ContainerTemplate.HERO_BANNER
                "elevate-carousel-category" -> ContainerTemplate.CAROUSEL_CATEGORY
                "elevate-carousel-categories" -> ContainerTemplate.CAROUSEL_CATEGORY

                "elevate-carousel-category-wide" -> ContainerTemplate.CAROUSEL_CATEGORY_WIDE
                "elevate-jump-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
                "elevate-carousel-category-portrait" -> ContainerTemplate.CAROUSEL_CATEGORY_PORTRAIT

                "elevate-continue-watching" -> ContainerTemplate.CONTINUE_WATCHING
                else -> ContainerTemplate.CAROUSEL_PORTRAIT
            },
            title = title,
            isViewAll = template.run {
                "view-all" in this
            },
            items = items,
            query = query,
            isLive = isLive,
            recommendationId = jumpParamId
        )
    }
}
