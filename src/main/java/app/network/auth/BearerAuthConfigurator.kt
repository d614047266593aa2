/*
 * Configures Ktor bearer authentication in two stages, and kind selects the stage. Any nonzero
 * kind treats the target as the Auth plugin config and installs a bearer provider, whose builder
 * is filled by a new configurator of kind 0. Kind 0 loads tokens from the manager and refreshes
 * them through BearerRefreshContinuation with the same token string and refresher.
 */
package app.network.auth

import i7.LocalUserAuthDataSource as AuthTokenManager
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer

class BearerAuthConfigurator(
    private val manager: AuthTokenManager?,
    private val token: String,
    private val refresher: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val builder = target as BearerAuthConfig
                builder.loadTokens(LoadTokensFunction(manager))
                builder.refreshTokens(BearerRefreshContinuation(token, refresher, manager)::run)
            }
            else -> {
                val config = target as AuthConfig
                // Without a manager, no bearer provider is installed at all.
                if (manager != null) {
                    BearerAuthConfigurator(manager, token, refresher, 0).let { configurator ->
                        config.bearer { configurator.invoke(this) }
                    }
                }
            }
        }
    }
}
