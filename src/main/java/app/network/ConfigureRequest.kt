package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Finishes a recommendation-service request once its JSON body is set (JumpRepository calls it
 * last): the body is marked as JSON, and because the request is a GET, which the OkHttp engine
 * sends without a body (while still announcing its length), the body's fields go into the URL's
 * query instead, objects as JSON text.
 */
fun HttpRequestBuilder.configureRequest() {
    HttpClientFactory.prepareRequest(this)
    val fields = body as? JsonObject ?: return
    fields.forEach { (name, value) ->
        url.parameters.append(name, (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: value.toString())
    }
    setBody(EmptyContent)
}
