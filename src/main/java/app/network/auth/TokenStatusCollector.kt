package app.network.auth

import app.bridge.ActionCollector
import app1001.common.domain.model.account.AuthTokenManager

class TokenStatusCollector(
    private val manager: AuthTokenManager?,
    private val collector: wc.c_2,
) {
    suspend fun run() {
        // A null manager ends the run immediately; otherwise this suspends while the flow is
        // collected.
        val tokensStatus = manager?.getTokensStatus() ?: return
        tokensStatus.collect(ActionCollector(collector, 2))
    }
}
