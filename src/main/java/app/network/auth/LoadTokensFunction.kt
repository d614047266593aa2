package app.network.auth

import i7.LocalUserAuthDataSource
import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * Gives the bearer provider the stored tokens; none while no access token is stored.
 */
class LoadTokensFunction(private val manager: LocalUserAuthDataSource?) : suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? {
        val manager = manager ?: return null
        val access = manager.authToken
        return if (access.isEmpty()) null else BearerTokens(access, manager.refreshToken)
    }
}
