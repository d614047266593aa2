package app.network.auth

import app1001.common.domain.model.account.AuthTokenManager

class BearerAuthConfigurator(
    private val manager: AuthTokenManager?,
    private val token: String,
    private val refresher: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Kind 0 fills a provider builder; any other kind registers a bearer provider on the auth
        // config.
        when (kind) {
            0 -> {
                val builder = target as ed.f_2
                builder.b = LoadTokensFunction(manager)
                builder.a_2 = BearerRefreshContinuation(token, refresher, manager)::run
            }
            else -> {
                val config = target as io.ktor.client.plugins.auth.g_2
                // Without a token manager, no bearer provider is added at all.
                if (manager != null) {
                    val authProvider =
                        BearerAuthConfigurator(manager, token, refresher, 0).let { configurator ->
                            val builder = ed.f_2()
                            configurator.invoke(builder)
                            ed.j_2(
                                builder.a_2,
                                builder.b,
                                builder.c,
                            )
                        }
                    config.a.add(authProvider)
                }
            }
        }
    }
}
