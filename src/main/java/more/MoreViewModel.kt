package more

import android.support.v4.media.session.FlowHolder
import androidx.lifecycle.viewModelScope
import app.account.usecase.AccountStatusUseCase
import app.account.usecase.ConfigurationProvider
import app.flows.ScopeHolder
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.User
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The More tab: the signed-in user's id, logout and account deletion. The user is read again on
 * each value of the language flow (a logout or login syncs the locale, so it emits then too) and
 * of the stored credentials.
 */
class MoreViewModel(
    private val languageFlow: FlowHolder,
    private val configurationProvider: ConfigurationProvider,
    private val accountStatusUseCase: AccountStatusUseCase
) : ScopeHolder() {
    private val _uiState = MutableStateFlow(MoreUiState())
    val uiState: StateFlow<MoreUiState> = _uiState.asStateFlow()

    private val _userState = MutableStateFlow(MoreUserState())
    val userState: StateFlow<MoreUserState> = _userState.asStateFlow()

    /** How often the user id was copied; the id row is shown in full from the first copy on. */
    private val _copiedCount = MutableStateFlow(0)
    val copiedCount: StateFlow<Int> = _copiedCount.asStateFlow()

    private val logoutChannel = Channel<Unit>(Channel.BUFFERED)

    /** One Unit per finished logout; the screen then leaves for the start. */
    val logoutEvents: Flow<Unit> = logoutChannel.receiveAsFlow()

    /** The app language from the preferences ("ar" lays the app out right to left); empty until one is stored. */
    val language: StateFlow<String> = languageFlow.flow
        .map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    override val state: StateFlow<*> get() = uiState

    /** The stored user as an auth state (signed in while its id is non-empty), for the More tab's rows. */
    val authState: StateFlow<AuthState> = userState
        .map { user ->
            val credentials = accountStatusUseCase.userCredentials()
            if (user.userId.isEmpty()) AuthState.Anonymous
            else AuthState.LoggedIn(User(user.userId, credentials.emails.firstOrNull().orEmpty(), credentials.mobileNumber))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

    init {
        languageFlow.flow
            .onEach { _userState.value = MoreUserState(accountStatusUseCase.userCredentials().userId) }
            .launchIn(viewModelScope)
        // A deletion or sign-in elsewhere (the account settings) changes the stored user too.
        accountStatusUseCase.userCredentialsState
            .onEach { _userState.value = MoreUserState(accountStatusUseCase.userCredentials().userId) }
            .launchIn(viewModelScope)
    }

    fun onAction(action: MoreAction) {
        when (action) {
            MoreAction.CopyUserId -> _copiedCount.update { it + 1 }
            MoreAction.Logout -> launch {
                _uiState.update { it.copy(isLoading = true) }
                // The local session is cleared even when the gateway's logout fails.
                accountStatusUseCase.logout()
                // The id row follows the cleared session at once, not only at the next language value.
                _userState.value = MoreUserState(accountStatusUseCase.userCredentials().userId)
                _uiState.update { it.copy(isLoading = false) }
                logoutChannel.send(Unit)
            }
            MoreAction.DeleteAccount -> launch {
                _uiState.update { it.copy(isLoading = true) }
                val result = accountStatusUseCase.deleteAccount()
                _userState.value = MoreUserState(accountStatusUseCase.userCredentials().userId)
                val error = result.exceptionOrNull()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isAccountDeleted = result.isSuccess,
                        // A deletion that needs a fresh sign-in has already cleared the local
                        // session: the account is no longer valid on this device.
                        isAccountNoLongerValid = error is FirebaseAuthRecentLoginRequiredException,
                        isDeleteAccountError = error != null && error !is FirebaseAuthRecentLoginRequiredException
                    )
                }
            }
        }
    }

    /** Stores [code] as the app language, then calls [onStored]; the language flow then emits it. */
    fun selectLanguage(code: String, onStored: () -> Unit = {}) {
        launch { languageFlow.preferencesRepository.setLocale(code); onStored() }
    }
}
