/*
 * Fetches an auth token from a fixed URL using an HTTP client created for this single request and
 * closed afterwards, then returns the token string inside a Result.
 */
package app.auth

import app.network.HttpClientFactory
import app1001.common.domain.model.subscription.AuthTokenResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope

public class AuthTokenFunction(
    private val url: String,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<String> {
        return runCatchingWithLog {
            val client = HttpClientFactory.create(url, mapOf("Content-Type" to "application/json"))
            val response: AuthTokenResponse =
                try {
                    // The empty request block sends a GET to the base URL the client was built
                    // with.
                    client
                        .get {}
                        .body()
                } finally {
                    // Closing in finally releases the client even when the request or body
                    // decoding throws.
                    client.close()
                }
            // A missing token becomes the literal "un_known", not a failure.
            response.token ?: "un_known"
        }
    }
}
