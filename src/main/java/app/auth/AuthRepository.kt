package app.auth

import i7.LocalUserAuthDataSource
import app.datasource.MiddlewareDataSource
import app.datasource.AccountDataSource
import app.api.endpoints.AuthRemoteDataSource as RemoteDataSource
import app.api.endpoints.AuthRemoteDataSource
import io.ktor.client.plugins.ResponseException as ApiResponseException
import app.firebase.FirebaseManager
import app.flow.emit.AppConfigRepository
import app.flow.emit.PreferencesRepository
import io.ktor.http.HttpStatusCode as HttpStatus
import app.logging.RemoteLogClient
import app.mapper2.BcovVideoMapper
import app.mapper2.FavoriteItemMapper
import app.mapper2.TwilioSmsResponseMapper
import state.ModelHolder

import app.flow.emit.AppPreferences
import app.api.endpoints.FavoritesApi
import app.api.endpoints.RatingClient

import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.domain.model.muid.SessionInfo
import app1001.common.domain.model.muid.SessionResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.SubscriptionLatestResponse

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Implements both data-source interfaces with one shared set of API clients. Most methods wrap a
 * single remote call in runCatchingWithLog, whose Result goes back to the caller, and many also
 * switch to the injected dispatcher with withContext first.
 */
class AuthRepository(
    private val dispatcher: CoroutineDispatcher,
    private val userToDomainMapper: TwilioSmsResponseMapper,
    private val assetToDomainMapper: BcovVideoMapper,
    private val favoriteToDomainMapper: FavoriteItemMapper,
    private val accedoOneImpl: RemoteLogClient,
    internal val apiService: AppConfigRepository,
    private val firebaseManager: FirebaseManager,
    internal val userPrefs: PreferencesRepository,
    private val localUserAuthDataSource: LocalUserAuthDataSource,
    private val sessionToken: AppPreferences,
    private val tokenProvider: ModelHolder
) : AccountDataSource, MiddlewareDataSource {

    /**
     * Built on first access and reused for every later call; most remote calls in this class go
     * through this one instance via getApiClient.
     */
    private val apiClientLazy = lazy { ServiceFactory(this, 3)() as RemoteDataSource }
    /**
     * Backs addFavorite, which reads it through mapperLazy.value.
     */
    internal val mapperLazy = lazy { ServiceFactory(this, 2)() as FavoritesApi }
    internal val ratingLazy = lazy { ServiceFactory(this, 1)() as RemoteDataSource }
    /**
     * Backs getRatingApiClient, the client submitRating posts through.
     */
    internal val settingsLazy = lazy { ServiceFactory(this, 0)() as RatingClient }

    fun getApiClient(): RemoteDataSource = apiClientLazy.value

    fun getRatingApiClient(): RatingClient = settingsLazy.value

    // The names the pieces of this class (app/auth) read its parts by.
    internal val localAuthSource: LocalUserAuthDataSource get() = localUserAuthDataSource
    internal val logClient: RemoteLogClient get() = accedoOneImpl
    internal val userMapper: TwilioSmsResponseMapper get() = userToDomainMapper
    internal val assetMapper: BcovVideoMapper get() = assetToDomainMapper
    internal val favoriteMapper: FavoriteItemMapper get() = favoriteToDomainMapper

    /**
     * SendSmsFunction gets this repository and the phone number, and its invoke result is returned
     * unchanged on the injected dispatcher.
     */
    override suspend fun sendSms(phone: String): Result<SendSMSResponse> = withContext(dispatcher) {
        with(SendSmsFunction(this@AuthRepository, phone)) { invoke() }
    }

    /**
     * Sends heartbeat, clears local user data
     */
    override suspend fun logout(): Result<Unit> = runCatchingWithLog {
        // The heartbeat goes out before local data is cleared, so if it throws, clearUserData is
        // never reached and the stored user data stays. There is no withContext here, so this runs
        // on the caller's context.
        getApiClient().sendHeartbeat()
        localUserAuthDataSource.clearUserData()
    }

    /**
     * Fetches the active subscription.
     */
    override suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse> = runCatchingWithLog {
        getApiClient().getActiveSubscription()
    }

    /**
     * Checks whether password is set or not
     */
    override suspend fun isPasswordSet(email: String): Result<Boolean> = runCatchingWithLog {
        // The lookup key always gets a leading plus: "971500" is sent as "+971500", while
        // "+971500" is sent unchanged.
        val formattedEmail = if (email.startsWith("+")) email else "+$email"
        // Only an HTTP 404 from this call is turned into false below; any other error stays a
        // failed Result.
        val passwordStateResponse = getApiClient().checkPasswordState(formattedEmail)
        // A missing passwordSet field counts as not set.
        passwordStateResponse.passwordSet ?: false
    }.recoverCatching { error ->
        // A not-found response is treated as "no password set"
        if (error is ApiResponseException && error.response.status == HttpStatus.NotFound) false else throw error
    }

    override suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ) = withContext(dispatcher) {
        // Arguments go in positionally as new password, then old, which is the reverse of this
        // method's parameter order.
        LoginAction(this@AuthRepository, newPassword, oldPassword)()
    }

    override suspend fun getSessionUser(token: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getSessionUser(token) }
    }

    override suspend fun login(
        email: String,
        password: String,
        rememberMe: Boolean
    ) = withContext(dispatcher) {
        // SaveAuthTokensAction receives this repository along with the credentials and rememberMe
        // flag, and its result is returned as is.
        SaveAuthTokensAction(this@AuthRepository, email, password, rememberMe)()
    }

    override suspend fun fetchSubscriptions() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().fetchSubscriptions() }
    }

    /**
     * Uses the same fetchUserDetails call that checkSession uses as its logged-in probe.
     */
    suspend fun fetchAccountSettings() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().fetchUserDetails() }
    }

    suspend fun updateProfile(
        name: String,
        mobile: String,
        email: String,
        countryCode: String
    ) = withContext(dispatcher) {
        runCatchingWithLog {
            // Named arguments keep the four same-typed strings from being swapped.
            getApiClient().updateUserProfile(
                name = name,
                mobile = mobile,
                email = email,
                countryCode = countryCode
            )
        }
    }

    override suspend fun activateVoucher(code: String) = withContext(dispatcher) {
        with(ActivateVoucherFunction(this@AuthRepository, code)) { invoke() }
    }

    override suspend fun activateSubscription(request: ActivateSubscriptionRequest) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().activateSubscription(request) }
    }

    override suspend fun deactivateSubscription(): Result<Boolean> = runCatchingWithLog {
        // True only when the status string is exactly "ok". Any other status, including a
        // different casing, gives success(false) rather than a failure.
        getApiClient().activateIspSubscription().status == "ok"
    }

    override suspend fun getSessionState() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getSessionState() }
    }

    override suspend fun confirmIspActivation(): Result<Boolean> = runCatchingWithLog {
        // Same "ok" rule as deactivateSubscription: only an exact match yields true.
        getApiClient().activateIsp().status == "ok"
    }

    override suspend fun activateIspWithCode(code: String): Result<Boolean> = runCatchingWithLog {
        // The code is passed straight to redeemIspCode; only an exact "ok" status gives true.
        getApiClient().redeemIspCode(code).status == "ok"
    }

    override suspend fun getContentToken(id: String): Result<String> = runCatchingWithLog {
        // A null token becomes an empty string, so callers must test for emptiness rather than
        // rely on a failure.
        getApiClient().getStarzplayContentToken(id).token ?: ""
    }

    override suspend fun getDeviceList() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getDeviceList() }
    }

    override suspend fun logoutAllDevices(): Result<Unit> = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().logoutAllDevices() }
    }

    override suspend fun registerDevice(deviceInfo: DeviceInfo) = withContext(dispatcher) {
        // The second registerDevice argument is always null from here.
        runCatchingWithLog { getApiClient().registerDevice(deviceInfo, null) }
    }

    override suspend fun getStarzplayContentToken(
        starzToken: String,
        type: String
    ): Result<String?> = runCatchingWithLog {
        // Unlike getContentToken, a missing token stays null here.
        getApiClient().getStarzplayToken(starzToken, type).token
    }

    override suspend fun getContent(downloadId: String, deviceId: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getContent(downloadId, deviceId) }
    }

    override suspend fun isContentAvailableOffline(deviceId: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().isContentAvailableOffline(deviceId) }
    }

    override suspend fun getIspRedirectionUrl(countryCode: String) = runCatchingWithLog {
        // A missing redirection URL becomes an empty string instead of a failure.
        getApiClient().getIspRedirection(countryCode).redirectionUrl ?: ""
    }

    override suspend fun fetchRegion() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().fetchRegion() }
    }

    override suspend fun getAppConfig() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getAppConfig() }
    }

    override suspend fun requestPasswordState(email: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().checkPasswordState(email) }
    }

    override suspend fun getRatingStatus() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getRatingStatus() }
    }

    override suspend fun submitRating(
        sessionId: String,
        status: RatingStatus,
        rating: Int
    ) = withContext(dispatcher) {
        runCatchingWithLog { getRatingApiClient().postRating(sessionId, status, rating) }
    }

    override suspend fun fetchCountry(ip: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().fetchCountry(ip) }
    }

    override suspend fun getFavorites(accountId: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getFavoriteList(accountId) }
    }

    override suspend fun getSubscriptionPlans() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getSubscriptionPlans() }
    }

    override suspend fun fetchLatestSubscription(userId: String) = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().fetchLatestSubscription(userId) }
    }

    override suspend fun syncFavorites() = withContext(dispatcher) {
        // Same endpoint as getFavorites() with no account id; checkLoginStatus calls this after a
        // successful exchange and ignores its Result.
        runCatchingWithLog { getApiClient().getFavoriteList() }
    }

    override suspend fun fetchPreferences(email: String) = withContext(dispatcher) {
        // The second fetchPreferences argument is always false from here.
        runCatchingWithLog { getApiClient().fetchPreferences(email, false) }
    }

    override suspend fun getFirebaseUser() = withContext(dispatcher) {
        // Firebase returns null when nobody is signed in, so that case arrives as a successful
        // Result holding null.
        runCatchingWithLog { FirebaseAuth.getInstance().currentUser }
    }

    override suspend fun signInWithCustomToken(token: String) = withContext(dispatcher) {
        // await suspends until the Firebase Task completes and throws the Task's exception on
        // failure, which runCatchingWithLog then receives.
        runCatchingWithLog { FirebaseAuth.getInstance().signInWithCustomToken(token).await() }
    }

    override suspend fun signInWithEmailAndPassword(email: String, password: String) = withContext(dispatcher) {
        runCatchingWithLog { FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).await() }
    }

    /**
     * Creates a session from the stored device data and stores the returned session id.
     */
    override suspend fun createSession(): Result<SessionResponse> = runCatchingWithLog {
        // All eight values are read from stored preferences before the request, and none is
        // checked for being empty here.
        val currentSessionUuid = sessionToken.getSessionUuid()
        val deviceType = sessionToken.getDeviceType()
        val appVersion = sessionToken.getAppVersion()
        val deviceOsVersion = sessionToken.getDeviceOsVersion()
        val interfaceLanguage = sessionToken.getInterfaceLanguage()
        val region = sessionToken.getRegion()
        val lastSeenSessionUtc = sessionToken.getLastSeenSessionUtc()
        val sentryId = sessionToken.getSentryId()
        // SessionInfo is built positionally, so this order must match its parameter order.
        getApiClient().getSession(SessionInfo(
            currentSessionUuid,
            deviceType,
            deviceOsVersion,
            appVersion,
            sentryId,
            interfaceLanguage,
            region,
            lastSeenSessionUtc
        )).apply {
            // Inside apply, sessionId is the response's field. Storing it means the next
            // createSession sends it as the current session uuid, and the response itself is still
            // what this returns.
            sessionToken.setSessionUuid(sessionId)
        }
    }

    override suspend fun getPasswordRegex(): Result<PasswordRegexResponse> = runCatchingWithLog {
        getApiClient().getPasswordRegex()
    }

    override suspend fun getLatestSubscription(): Result<SubscriptionLatestResponse> = runCatchingWithLog {
        getApiClient().getLatestSubscription()
    }

    override suspend fun getFavorites() = withContext(dispatcher) {
        runCatchingWithLog { getApiClient().getFavoriteList() }
    }

    /**
     * Passes false as ResetPasswordAction's third argument and runs on the caller's context, with
     * no withContext.
     */
    override suspend fun checkPasswordStatus(email: String): Result<Boolean> = ResetPasswordAction(this, email, false)()

    /**
     * clearSession's last step, once the local session (tokens too) is cleared: the first commit's deletion of the
     * Firebase user, which the stand-in Firebase Auth never has. The gateway's account goes first, while the tokens
     * are stored ([deleteAccount], from ContentSourceAlt).
     */
    override suspend fun deleteUser() = Unit

    /** Deletes the signed-in user's account on the gateway. */
    suspend fun deleteAccount() = withContext(dispatcher) { getApiClient().deleteUser() }

    /**
     * Logged in while the gateway answers the signed-in user's details; a 401 means not logged in.
     */
    override suspend fun checkSession(): Result<Boolean> = runCatchingWithLog {
        // The details are discarded and only whether the call succeeds matters. A 401 below
        // becomes false, and every other error stays a failure.
        getApiClient().fetchUserDetails()
        true
    }.recoverCatching { error ->
        if (error is ApiResponseException && error.response.status == HttpStatus.Unauthorized) false else throw error
    }

    override suspend fun setSafeMode(value: String): Result<Unit> = runCatchingWithLog {
        getApiClient().setSafeMode(value)
        // Unit is returned explicitly, so the Result type stays Unit whatever setSafeMode returns.
        Unit
    }

    // Adding and removing a favourite go through the favourites API (mapperLazy).
    override suspend fun addFavorite(id: String): Result<Unit> = runCatchingWithLog { mapperLazy.value.addFavorite(id); Unit }

    /**
     * map { } drops removeFavorite's value and keeps only its success or failure.
     */
    override suspend fun deleteFavorite(id: String): Result<Unit> = removeFavorite(id).map { }

    /**
     * Exchanges the Firebase ID token for app tokens when no tokens are stored yet.
     */
    override suspend fun checkLoginStatus(): Result<Boolean> = runCatchingWithLog {
        val authToken = localUserAuthDataSource.authToken
        val refreshToken = localUserAuthDataSource.refreshToken
        // When both tokens are already stored, the return leaves checkLoginStatus itself, not just
        // the lambda. That skips both onSuccess and onFailure, so favourites are not synced and
        // the logged-in flag is left untouched.
        if (authToken.isNotEmpty() && refreshToken.isNotEmpty()) {
            return Result.success(false)
        }

        // With no Firebase user signed in, it returns false early in the same way.
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return Result.success(false)
        // With forceRefresh false, Firebase hands back its cached ID token unless that token has
        // expired.
        val firebaseToken = currentUser.getIdToken(false).await().token
        if (firebaseToken.isNullOrEmpty()) {
            return Result.success(false)
        }

        // The Firebase ID token goes into the auth-token slot, with empty reset and refresh
        // tokens, before getGuestTokens is called. The positional order is reset, auth, refresh,
        // as the named call below shows.
        localUserAuthDataSource.setAuthTokens("", firebaseToken, "")
        val authTokens = getApiClient().getGuestTokens()
        // The gateway's tokens then overwrite the Firebase token stored just above.
        localUserAuthDataSource.setAuthTokens(
            resetToken = authTokens.resetToken,
            authToken = authTokens.authToken,
            refreshToken = authTokens.refreshToken
        )

        // Sign-out and the credential fetch are each wrapped on their own, so a failure in either
        // does not fail the login check. If credentials are missing, setUserCredentials is simply
        // skipped.
        runCatchingWithLog { FirebaseAuth.getInstance().signOut() }
        val userCredentials = runCatchingWithLog { getApiClient().getUserCredentials() }.getOrNull()
        userCredentials?.let { localUserAuthDataSource.setUserCredentials(it) }
        // The flag follows whether the gateway returned a non-empty auth token, yet the method
        // returns true either way.
        localUserAuthDataSource.setLoggedIn(
            !authTokens.authToken.isNullOrEmpty()
        )
        true
    }.onSuccess {
        // Runs only when the block finished without an early return or an error.
        syncFavorites()
    }.onFailure {
        // Any failure in the block, for example from getGuestTokens, clears the logged-in flag.
        // Tokens already stored by then are left in place.
        localUserAuthDataSource.setLoggedIn(false)
    }
}
