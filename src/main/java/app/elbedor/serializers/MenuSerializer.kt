/*
 * Reads one navigation menu entry from a JSON object into a NavMenu; writing is not supported and
 * throws. Every field is read inside runCatching, so a missing key, a JSON null or a value of the
 * wrong kind yields a default instead of failing the whole menu.
 */
package app.elbedor.serializers

import app.page.model.NavMenu
import app.page.model.Page2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

internal object MenuSerializer : KSerializer<NavMenu> {
    override val descriptor = buildClassSerialDescriptor("custom.elbedor.menu") {
        element("viaIconLabel", Json.serializersModule.serializer<String>().descriptor)
        element("displaytext", Json.serializersModule.serializer<String>().descriptor)
        element("link", Json.serializersModule.serializer<String>().descriptor)
        element("hiddenWhenAuth", Json.serializersModule.serializer<Boolean>().descriptor)
        element("requireauthentication", Json.serializersModule.serializer<Boolean>().descriptor)

    }

    override fun deserialize(decoder: Decoder): NavMenu {
        // Works only under a JSON decoder; any other decoder fails this cast.
        val element = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // The defaults are an empty string for both texts, Page2.EMPTY for the page and false for
        // both flags. The icon label is lowercased, and the page object is decoded with
        // PageSerializer.
        return NavMenu(
            runCatching { element.getValue("displaytext").jsonPrimitive.contentOrNull }.getOrNull().orEmpty(),
            runCatching { element.getValue("viaIconLabel").jsonPrimitive.contentOrNull?.lowercase()}.getOrNull().orEmpty(),
            runCatching { Json.decodeFromJsonElement(PageSerializer, element.getValue("page").jsonObject) }.getOrDefault(Page2.EMPTY),
            runCatching { element.getValue("hiddenWhenAuth").jsonPrimitive.boolean }.getOrDefault(false),
            runCatching { element.getValue("requireauthentication").jsonPrimitive.boolean }.getOrDefault(false),
        )
    }

    override fun serialize(encoder: Encoder, value: NavMenu) {
        error("Serialization is not supported")
    }
}
