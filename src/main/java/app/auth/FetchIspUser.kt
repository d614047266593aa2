/*
 * Fetches the ISP user record from a caller-given URL with a bearer token, building a new HTTP
 * client for each invocation.
 */
package app.auth

import app.network.HttpClientFactory
import app1001.common.domain.model.subscription.IspUserResponse
import io.ktor.client.call.body
import io.ktor.client.request.get

class FetchIspUser(private val token: String, private val url: String) {
    suspend operator fun invoke(): Result<IspUserResponse> = runCatchingWithLog {
        val client = HttpClientFactory.createHttpClient(
            baseUrl = url,
            headers = mapOf("Authorization" to "Bearer $token"),
            null
        )
        // The finally block closes the client even when the request or body decoding throws, so no
        // client outlives a call.
        try {
            client.get {}.body<IspUserResponse>()
        } finally {
            client.close()
        }
    }
}
