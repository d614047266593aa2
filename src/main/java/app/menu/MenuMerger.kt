/*
 * Merges JSON menu definitions into one tree. Menus are indexed by their _meta id, and any string
 * value equal to another menu's id is replaced by that menu's resolved object, recursively. Every
 * other menu is resolved in insertion order first, and the base entry is resolved last against
 * that map.
 */
package app.menu

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val serializer: Json = Json { ignoreUnknownKeys = true }

/**
 * A missing _meta or id yields an empty string. A _meta that is not an object, or an id that is
 * not a primitive, makes the accessor throw.
 */
val JsonObject.id: String
    get() = get("_meta")?.jsonObject?.get("id")?.jsonPrimitive?.contentOrNull.orEmpty()

/**
 * Every array element must be an object, and the string lists are concatenated in array order.
 */
fun JsonArray.collectStringList(key: String): List<String> =
    flatMap { it.jsonObject.stringList(key) }

// A string array yields its string items, a single string yields a one-item list.
fun JsonObject.stringList(key: String): List<String> =
    when (val element = get(key)) {
        is JsonArray -> element
            .filter { it is JsonPrimitive && it.isString }
            .map { it.jsonPrimitive.content }

        is JsonPrimitive -> if (element.isString) listOf(element.content) else emptyList()
        else -> emptyList()
    }

/**
 * Arrays add each item and objects add themselves, while other elements are ignored. A repeated id
 * replaces the earlier menu but keeps its original position in the LinkedHashMap.
 */
fun mergeMenus(baseMenuEntry: JsonObject, vararg entries: JsonElement): JsonObject {
    val uniqueMenus = LinkedHashMap<String, JsonObject>()
    entries.forEach {
        when (it) {
            is JsonArray -> it.forEach { menu -> uniqueMenus[menu.jsonObject.id] = menu.jsonObject }
            is JsonObject -> {
                uniqueMenus[it.id] = it
            }
            else -> {}
        }
    }
    // Removing the base id keeps strings that name the base entry as plain strings instead of
    // expanding the base into itself.
    uniqueMenus.remove(baseMenuEntry.id)

    // Menus are resolved in place, so later menus see the already resolved earlier ones.
    for ((key, value) in uniqueMenus) {
        uniqueMenus[key] = resolveReferences(value, uniqueMenus)
    }

    return resolveReferences(baseMenuEntry, uniqueMenus)
}

/**
 * Builds a new object in which _meta is copied untouched, so ids are never replaced, and nested
 * objects and array items are resolved recursively.
 */
fun resolveReferences(
    entry: JsonObject,
    uniqueMenus: Map<String, JsonObject>
): JsonObject {
    return buildJsonObject {
        entry.forEach { (key, value) ->
            when {
                key == "_meta" -> put(key, value)
                value is JsonArray -> {
                    val updatedArray = value.mapNotNull { item ->
                        when (item) {
                            is JsonObject -> resolveReferences(item, uniqueMenus)
                            is JsonPrimitive -> {
                                // Example: "items": ["settings", 5] with a menu whose id is
                                // "settings" becomes [resolved settings object, 5]. Numbers and
                                // unknown strings stay as they are.
                                if (item.isString && uniqueMenus.containsKey(item.content)) {
                                    resolveReferences(uniqueMenus[item.content]!!, uniqueMenus)
                                } else item
                            }

                            else -> null
                        }
                    }
                    put(key, JsonArray(updatedArray))
                }

                value is JsonObject -> put(key, resolveReferences(value, uniqueMenus))
                value is JsonPrimitive -> {
                    // A single string field such as "submenu": "settings" is replaced the same
                    // way, while non-string primitives are kept as they are.
                    val resolvedMenu = if (value.isString && uniqueMenus.containsKey(value.content)) {
                        resolveReferences(uniqueMenus[value.content]!!, uniqueMenus)
                    } else value

                    put(key, resolvedMenu)
                }
            }
        }
    }
}
