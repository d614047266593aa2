package app.account

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Updates the settings state from a package type (index 0) or an auth state, then forwards to [downstream].
 */
class PackageTypeFilterCollector(
    private val downstream: FlowCollector<Unit?>,
    private val viewModel: SettingsViewModel,
    private val index: Int
): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // For index 0, nothing stored yet (null) counts as Free. Other indexes
        // emit Unit after the phone update for AuthState.LoggedIn, else null.
        when(index) {
            0 -> {
                val pt = value as? PackageType ?: PackageType.Free
                viewModel.settingsState.update { it.copy(userSubscriptionType = pt) }
                downstream.emit(Unit)
            }
            else -> downstream.emit(
                (value as? AuthState.LoggedIn)?.let { loggedIn ->
                    viewModel.settingsState.update { it.copy(userPhoneNumber = loggedIn.user.mobileNumber) }
                }
            )
        }
    }
}
