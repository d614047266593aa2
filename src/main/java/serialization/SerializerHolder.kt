package serialization

import kotlinx.serialization.json.Json

/**
 * The JSON format for reading the API's error bodies outside the HTTP client: unknown keys are
 * skipped and missing nullable fields read as null.
 */
object SerializerHolder {
    val format: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        explicitNulls = false
    }
}
