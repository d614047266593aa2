/*
 * Collects the manager's tokensStatus flow into a BearerTokenReset built with the client and kind
 * 2. It returns at once when there is no manager or no flow.
 */
package app.network.auth

import app.network.auth.BearerTokenReset as ActionCollector
import i7.LocalUserAuthDataSource as AuthTokenManager
import io.ktor.client.HttpClient

class TokenStatusCollector(
    private val manager: AuthTokenManager?,
    private val collector: HttpClient,
) {
    suspend fun run() {
        val tokensStatus = manager?.tokensStatus ?: return
        tokensStatus.collect(ActionCollector(collector, 2))
    }
}
