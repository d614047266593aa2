/*
 * Sets up JSON serialization for Ktor content negotiation in two stages chosen by kind. A nonzero
 * kind builds a Json instance whose builder is configured by a new configurator of kind 0. It
 * wraps that instance in a kotlinx converter registered for application/json. Kind 0 sets the
 * decoding and encoding options.
 */
package app.network.auth

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

class JsonContentNegotiationConfigurator(
    private val jsonConfig: SerializersModule?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val builder = target as JsonBuilder
                // Properties that still hold their default values are written out anyway.
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                // When reading, unknown keys are skipped, and invalid values such as a null for a
                // non-null field with a default fall back to that default.
                builder.coerceInputValues = true
                builder.isLenient = true
                // Null properties are left out of the output instead of being written as null.
                builder.explicitNulls = false
                // A null jsonConfig leaves the builder's existing serializersModule in place.
                if (jsonConfig != null) {
                    builder.serializersModule = jsonConfig
                }
            }
            else -> {
                val config = target as ContentNegotiationConfig
                Json(builderAction = JsonContentNegotiationConfigurator(jsonConfig, 0)).let { settings ->
                    // Read but never used
                    val contentType = DefaultJson
                    val matcher = ContentType.Application.Json
                    val converter = KotlinxSerializationConverter(settings)
                    config.register(matcher, converter)
                }
            }
        }
    }
}
