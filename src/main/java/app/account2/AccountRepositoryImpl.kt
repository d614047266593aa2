/*
 * Implements the account and auth-state contracts by delegating to an account data source, a
 * middleware data source and local stores, returning outcomes as Result values. Calls that succeed
 * with true (login status, password status and password update) run handleSafeMode, which records
 * a login event and then calls fetchProfile. Logout and clearSession both wipe the favourites
 * store and the stored auth data, and each has a failure handler that repeats part of that wipe
 * under its own conditions. Auth state is exposed as flows mapped from the local store's change
 * flow, and observeAuthState also writes the current credentials into userCredentialsState each
 * time a value is mapped.
 */
package app.account2

import app.analytics2.AnalyticsHub
import app.account.usecase.SignUpUseCase
import app.datasource.AccountDataSource
import i7.FavoriteDataSource
import i7.LocalUserAuthDataSource
import app.datasource.MiddlewareDataSource
import app.flow.emit.PreferencesRepository
import di.AppContainer
import account.AccountRepository
import interactor.AuthStateInteractor
import kotlinx.coroutines.flow.Flow
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.User
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.domain.model.safeMode.SafeModeValues
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AccountRepositoryImpl(
    val accountDataSource: AccountDataSource,
    val localUserAuthDataSource: LocalUserAuthDataSource,
    val localDataSource: FavoriteDataSource,
    val middlewareDataSource: MiddlewareDataSource,
    val settingsDataSource: PreferencesRepository,
    val analyticsTracker: SignUpUseCase
) : AccountRepository, AuthStateInteractor {

    /**
     * Answers false from the local flag alone, with no remote call; the middleware checks the
     * session only when the user is logged in locally.
     */
    override suspend fun checkLoggedIn(): Result<Boolean> {
        return if (!localUserAuthDataSource.isLoggedIn) Result.success(false)
        else middlewareDataSource.checkSession()
    }

    override fun getUserCredentials(): UserCredentials {
        return localUserAuthDataSource.userCredentials
    }

    override suspend fun registerDevice(deviceInfo: DeviceInfo) {
        accountDataSource.registerDevice(deviceInfo)
    }

    override suspend fun setSafeMode(enabled: Boolean): Result<Unit> {
        // The middleware receives the enum constant's name as a string, not the Boolean itself.
        return middlewareDataSource.setSafeMode(SafeModeValues.valueFor(enabled).name)
    }

    override suspend fun fetchAccount(userId: String): Result<Boolean> {
        return accountDataSource.isPasswordSet(userId)
    }

    override suspend fun fetchAccountDetails(accountId: String): Result<Boolean> {
        // A null passwordSet counts as not set, so a successful response always yields true or
        // false.
        return accountDataSource.requestPasswordState(accountId).map { it.passwordSet ?: false }
    }

    override suspend fun updateAccountSettings(
        email: String,
        password: String,
        rememberMe: Boolean
    ): Result<Unit> {
        // mapCatching records the login event only after a successful login and turns an exception
        // thrown while tracking into a failed Result; the success value is Unit.
        return accountDataSource.login(email, password, rememberMe).mapCatching {
            handleAnalyticsTracking()
        }
    }

    override suspend fun sendSms(phone: String): Result<SendSMSResponse> {
        return accountDataSource.sendSms(phone)
    }

    override suspend fun checkSafeMode(): Result<Boolean> {
        // onSuccess returns the data source's Result unchanged, and handleSafeMode acts only on a
        // true value, so false or a failure triggers nothing.
        return accountDataSource.checkLoginStatus().onSuccess { value ->
            handleSafeMode(value)
        }
    }

    override suspend fun verifyAccount(accountId: String): Result<Boolean> {
        return accountDataSource.checkPasswordStatus(accountId).onSuccess { value ->
            handleSafeMode(value)
        }
    }

    override suspend fun verifyPassword(
        newPassword: String,
        currentPassword: String
    ): Result<Boolean> {
        // The data source takes the current password first, so the two arguments are passed in the
        // reverse of this method's parameter order.
        return accountDataSource.updatePassword(currentPassword, newPassword).onSuccess { value ->
            handleSafeMode(value)
        }
    }

    override suspend fun logout(): Result<Unit> {
        // Steps run in order and stop at the first exception, so the logout event is tracked only
        // if the first four steps succeed.
        return runCatching {
            accountDataSource.logout()
            localDataSource.deleteUserData()
            localUserAuthDataSource.clearUserData()
            settingsDataSource.syncLocale()
            handleAnalyticsTrackingLogout()
        }.onFailure {
            // The local session is cleared even when the remote logout fails
            localDataSource.deleteUserData()
            localUserAuthDataSource.clearUserData()
            settingsDataSource.syncLocale()
            // The original failure is still returned to the caller after it is logged.
            Timber.d(it)
        }
    }

    /**
     * Reached from the onSuccess blocks above; false does nothing, while true tracks the login
     * event before fetchProfile is called.
     */
    suspend fun handleSafeMode(value: Boolean) {
        if (value) {
            handleAnalyticsTracking()
            analyticsTracker.fetchProfile()
        }
    }

    private fun handleAnalyticsTracking() {
        AppContainer.analytics().trackEvent(AnalyticsHub.USER_LOGIN)
    }

    private fun handleAnalyticsTrackingLogout() {
        AppContainer.analytics().trackEvent(AnalyticsHub.USER_LOGOUT)
    }

    override suspend fun clearSession(): Result<Unit> {
        return runCatching {
            // An empty userId skips fetchSubscriptions on this path, while the failure path below
            // calls it regardless of the userId.
            if (getUserCredentials().userId.isNotEmpty()) {
                middlewareDataSource.fetchSubscriptions()
            }
            localDataSource.deleteUserData()
            localUserAuthDataSource.clearUserData()
            // The remote user is deleted only after the local data is wiped, so an exception here
            // comes after the device is already signed out locally.
            accountDataSource.deleteUser()
            handleAnalyticsTrackingLogout()
        }.onFailure {
            // Firebase errors other than a required re-login still clear the local session
            if (it is FirebaseException && it !is FirebaseAuthRecentLoginRequiredException) {
                middlewareDataSource.fetchSubscriptions()
                localDataSource.deleteUserData()
                localUserAuthDataSource.clearUserData()
            }
            Timber.d(it)
        }
    }

    /**
     * The stored credentials, taken when the repository is built and again by [observeAuthState].
     */
    override val userCredentialsState = MutableStateFlow(getUserCredentials())
    override suspend fun getPasswordRegexRules(): Result<List<Pair<PasswordRegexRule, Boolean>>> {
        // Every rule starts paired with false; for example, two rules give [(r1, false), (r2,
        // false)] and an empty list gives an empty result, and an exception during mapping becomes
        // a failure.
        return accountDataSource.getPasswordRegex().mapCatching {
            it.data.map { rule ->
                rule to false
            }
        }
    }

    /**
     * Unlike observeAuthState, this flow ignores the isLoggedIn flag and never writes
     * userCredentialsState; the email is the first stored one or empty.
     */
    @JvmField val localDataUpdateState = localUserAuthDataSource.localDataUpdateFLow.map {
        val credentials = getUserCredentials()
        // Signed in while the stored userId is non-empty (the screens read it as an AuthState).
        if (credentials.userId.isEmpty()) AuthState.Anonymous
        else AuthState.LoggedIn(User(credentials.userId, credentials.emails.firstOrNull().orEmpty(), credentials.mobileNumber))
    }

    /**
     * The auth state, read again on every change of the stored values; each read also puts the
     * stored credentials into [userCredentialsState], which the favourites and pages follow
     * (written from its collector, `app/flow/actions/ActionCollector` mode 7, out of the build).
     */
    override fun observeAuthState(): Flow<AuthState> = localUserAuthDataSource.localDataUpdateFLow.map {
        // The state follows isLoggedIn rather than the userId; the credentials are read again on
        // each emission, and an empty email list becomes an empty email.
        val loggedIn = localUserAuthDataSource.isLoggedIn
        val creds = getUserCredentials()
        userCredentialsState.value = creds
        if (loggedIn) AuthState.LoggedIn(User(creds.userId, creds.emails.firstOrNull() ?: "", creds.mobileNumber))
        else AuthState.Anonymous
    }
}
