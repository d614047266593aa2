/*
 * Decodes a page JSON object into Page2 by reading the tree field by field. It takes the id from
 * _meta, the title from displaytext, contentText, a template name mapped to PageTemplate,
 * navigation menus, containers and a color theme. Writing is not supported and throws. Some fields
 * fall back to empty values on any error while others let exceptions escape, so changing which
 * reads are wrapped changes which malformed pages still load.
 */
package app.elbedor.serializers

import android.graphics.Color
import app.data.JsonConfig
import app.page.model.Page2
import app.page.model.PageTemplate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

internal object PageSerializer : KSerializer<app.page.model.Page2> {
    override val descriptor = buildClassSerialDescriptor("custom.elbedor.page") {
        element("_meta", Json.serializersModule.serializer<String>().descriptor)
        element("title", Json.serializersModule.serializer<String>().descriptor)
        element("displaytext", Json.serializersModule.serializer<String>().descriptor)
        element("template", Json.serializersModule.serializer<String>().descriptor)
        element("menu", MenuSerializer.descriptor)
        element(
            "containers",
            ContainerDeserializer.descriptor
        )
        element("theme", Json.serializersModule.serializer<Map<String, Int>>().descriptor)

    }

    override fun deserialize(decoder: Decoder): app.page.model.Page2 {
        val element = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing _meta or id gives an empty id, but a _meta that is not an object makes
        // jsonObject throw out of deserialize.
        val id = element["_meta"]?.jsonObject?.get("id")?.jsonPrimitive?.contentOrNull.orEmpty()
        val template = runCatching { element.getValue("template").jsonPrimitive.contentOrNull }.getOrNull().orEmpty()
        // As with contentText below, a missing or JSON null value gives an empty string, while a
        // non-primitive value throws.
        val title = element["displaytext"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val contentText = element["contentText"]?.jsonPrimitive?.contentOrNull.orEmpty()
        // Menu entries come from menu.items, and any exception here, such as items not being an
        // array, yields an empty list.
        val navMenus = runCatching {
            element["menu"]?.jsonObject?.get("items")?.let {
                JsonConfig.json.decodeFromJsonElement(ListSerializer(MenuSerializer), it.jsonArray)
            } ?: emptyList()
        }.getOrDefault(emptyList())
        // Containers are not wrapped: a missing key gives an empty list, but a non-array value or
        // a failing container decode propagates out of deserialize.
        val containers = element["containers"]?.let {
            Json.decodeFromJsonElement(ListSerializer(ContainerDeserializer), it.jsonArray)
        } ?: emptyList()
        // Every theme entry except _meta and title is parsed with Color.parseColor into an ARGB
        // int. One unparsable value empties the whole map, not just that entry.
        val theme = runCatching {
            element["theme"]?.jsonObject?.entries
                ?.filter { it.key != "_meta" && it.key != "title" }
                ?.associate { it.key to Color.parseColor(it.value.jsonPrimitive.content) }.orEmpty()
        }.getOrDefault(emptyMap())
        return Page2(
            id,
            title,
            when (template) {
                "elevate-sign-in" -> app.page.model.PageTemplate.SIGN_IN
                "elevate-show-detail" -> app.page.model.PageTemplate.SHOW_DETAIL
                "elevate-movie-detail" -> app.page.model.PageTemplate.MOVIE_DETAIL
                "elevate-my-content" -> app.page.model.PageTemplate.MY_CONTENT
                "elevate-help" -> app.page.model.PageTemplate.HELP
                "elevate-terms" -> app.page.model.PageTemplate.TERMS_AND_COND
                "elevate-filter" -> app.page.model.PageTemplate.FILTER
                "elevate-search" -> app.page.model.PageTemplate.SEARCH
                "elevate-more" -> app.page.model.PageTemplate.MORE
                "elevate-more-section" -> app.page.model.PageTemplate.MORE_SETTINGS
                "elevate-downloads" -> app.page.model.PageTemplate.DOWNLOADS
                "elevate-language-selector" -> app.page.model.PageTemplate.LANGUAGE_SELECTOR
                "elevate-profile" -> app.page.model.PageTemplate.PROFILE
                "elevate-category" -> app.page.model.PageTemplate.CATEGORY
                "elevate-modular-ui" -> app.page.model.PageTemplate.MODULAR
                "elevate-view-all" -> app.page.model.PageTemplate.VIEW_ALL
                "elevate-epg" -> app.page.model.PageTemplate.EPG
                "elevate-program-detail" -> app.page.model.PageTemplate.PROGRAM_DETAIL
                else -> app.page.model.PageTemplate.EMPTY
            },
            contentText,
            navMenus,
            containers,
            theme,
        )
    }

    override fun serialize(encoder: Encoder, value: app.page.model.Page2) {
        error("Serialization is not supported")
    }
}
