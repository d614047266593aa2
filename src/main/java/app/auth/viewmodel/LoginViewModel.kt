package app.auth.viewmodel

import app.account.usecase.ContentSorter
import app.account.usecase.PasswordChangeUseCase
import app.flows.ScopeHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The password sign-in screen: signs in with the phone and password (loginAction) or sends a
 * reset-password code (sendOtpAction).
 */
class LoginViewModel(
    val passwordUseCase: PasswordChangeUseCase,
    val sendSmsUseCase: ContentSorter,
) : ScopeHolder() {

    val mutableUiState = MutableStateFlow(LoginUiState())

    override val state: StateFlow<LoginUiState> = mutableUiState

    private val loading = MutableStateFlow(false)

    /** One-off results for the UI (LoginEffect). */
    val events: Flow<Any?> = valueChannel.receiveAsFlow()

    fun uiState(): StateFlow<LoginUiState> = state

    /** True while a sign-in request runs. */
    fun loadingState(): StateFlow<Boolean> = loading

    fun startRequest() {
        loading.value = true
    }

    fun finishRequest() {
        loading.value = false
    }

    suspend fun sendEvent(event: LoginEffect) {
        sendEffect(event)
    }

    /** Signs in with the phone of the field and password. */
    fun login(password: String) {
        launch { loginAction(password) }
    }

    /** Sends a reset-password code to phone. */
    fun sendResetOtp(phone: String) {
        launch { sendOtpAction(phone) }
    }

    /** Dismisses the error dialog. */
    fun clearError() {
        mutableUiState.update { it.copy(isFailure = false, loginError = null) }
    }
}
