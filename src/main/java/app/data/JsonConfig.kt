package app.data

import app.elbedor.serializers.MultiVariantFunction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The Json settings the CMS serializers decode with (MultiVariantFunction.JSON_CONFIG: defaults
 * encoded, unknown keys ignored, lenient, no explicit nulls).
 */
object JsonConfig {
    @Suppress("UNCHECKED_CAST")
    val json: Json = Json(builderAction = MultiVariantFunction.JSON_CONFIG as JsonBuilder.() -> Unit)
}
