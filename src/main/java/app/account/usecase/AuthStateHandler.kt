/*
 * Reacts to each emitted auth state by syncing sessions only when logged in.
 */
package app.account.usecase

import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.FlowCollector

class AuthStateHandler(private val coordinator: ContentCoordinator) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        if (value.isLoggedIn) {
            coordinator.sessionSync.sync()
        }
        // Device sync runs for every state, after any session sync has finished.
        coordinator.deviceSync.sync()
    }
}
