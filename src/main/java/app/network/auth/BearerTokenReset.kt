package app.network.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * What TokenStatusCollector collects the token status with: each value clears the cached tokens of
 * the client's first bearer provider, so the next request loads them again from the token store.
 * Stands for app/bridge/ActionCollector's tag 2 (out of the build: its other tags need classes of
 * other jobs that no file holds); goes when that file comes in. (ActionCollector's
 * `plugin(Auth).providers` is Ktor's [authProviders]).
 */
class BearerTokenReset(private val client: HttpClient, @Suppress("UNUSED_PARAMETER") tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        client.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull()?.clearToken()
    }
}
