/*
 * Wraps one Ktor HttpClient built against baseUrl and turns each gateway call into a single
 * request whose JSON answer is decoded into a domain model. Most methods append a path under
 * baseUrl, build a small body with buildJsonObject and return body(); getIspRedirection replaces
 * the whole URL instead. The muid comes from userAppPreferencesDataSource, and the muid endpoint
 * is asked only when that store is empty; saveSession, syncMuid and registerFirebaseUser all put
 * it into their bodies. Construction builds the client and cachedMuid first, then starts a
 * background syncMuid.
 */
package app.api.endpoints

import app1001.common.domain.model.account.LoginStatus
import app1001.common.domain.model.account.Provider
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.common.ApiMethods
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.login.AuthTokensResponse
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.muid.MuidResponse
import app1001.common.domain.model.muid.SessionInfo
import app1001.common.domain.model.muid.SessionResponse
import app1001.common.domain.model.safeMode.SafeModeResponse
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActivateVoucherResponse
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.ISPActivationResponse
import app1001.common.domain.model.subscription.IspRedirectionResponse
import app1001.common.domain.model.subscription.IspStateResponse
import app1001.common.domain.model.subscription.StarzplayContentTokenResponse
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.FavoriteItem
import app1001.common.service.login.model.MwBCOVVideo
import app1001.common.service.login.model.PasswordStateResponse
import app1001.common.service.login.model.TwilioSendSMSResponse

import i7.DataSourceHolder
import i7.LocalUserAuthDataSource
import app.network.createHttpClient
import app.subscription.serialization.ActiveSubscriptionResponseSerializer
import app.subscription.serialization.SubscriptionSerializer
import app.util.normalizePhoneNumber
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.modules.SerializersModule
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * muidProvider is called once here to seed cachedMuid and is also handed, with authTokenManager,
 * to createHttpClient; what the client does with them is up to createHttpClient.
 */
class AuthRemoteDataSource(
    baseUrl: String,
    val muidProvider: () -> String,
    authTokenManager: LocalUserAuthDataSource,
    private val userAppPreferencesDataSource: DataSourceHolder,
) : ApiProvider {

    /**
     * Sent as deviceType by registerDevice, whatever the device reports about itself.
     */
    val platform = "Android"

    /**
     * The header map gives every request the same User-Agent and x-os values; both are fixed
     * strings, so they do not change at run time.
     */
    private val httpClient: HttpClient = createHttpClient(
        baseUrl,
        mapOf(
            "User-Agent" to "1001/".plus("2.20.1"),
            "x-os" to "Android",
        ),
        authTokenManager,
        muidProvider,
        SerializersModule {
            // One SubscriptionSerializer instance serves both registrations, so subscriptions
            // nested inside an ActiveSubscriptionResponse decode the same way as a bare
            // Subscription.
            val subSer = SubscriptionSerializer()
            contextual(Subscription::class, subSer)
            contextual(ActiveSubscriptionResponse::class, ActiveSubscriptionResponseSerializer(subSer))
        }
    )

    /**
     * runCatching keeps a throwing muidProvider from failing construction; a throw or a null both
     * leave the empty string.
     */
    var cachedMuid: String = runCatching { muidProvider() }.getOrNull().orEmpty()

    /**
     * Property initializers run in declaration order before this block, so httpClient is ready
     * when the coroutine starts.
     */
    init {
        // Fire-and-forget on a new IO scope: the constructor does not wait, and runCatching drops
        // any network or decoding failure.
        CoroutineScope(Dispatchers.IO).launch { runCatching { syncMuid() } }
    }


    /**
     * Fills in a request that getSession has already opened as POST or PUT; it only adds the path
     * and body, so the caller picks the HTTP method and method here must match it.
     */
    suspend fun saveSession(
        builder: HttpRequestBuilder,
        sessionInfo: SessionInfo,
        method: ApiMethods
    ) {
        val body = buildJsonObject {
            // muid() may itself post to the muid endpoint, so building this body can cost an extra
            // request before the session request is sent.
            put("muid", muid().muid)
            // Only updates carry sessionId.
            if (method == ApiMethods.PUT)
                put("sessionId", sessionInfo.sessionUuid)
            // The nested object copies the SessionInfo fields one for one; sessionUuid is the only
            // field placed outside it, and only on PUT.
            putJsonObject("sessionInfo") {
                put("deviceType", sessionInfo.deviceType)
                put("deviceOSVersion", sessionInfo.deviceOSVersion)
                put("appVersion", sessionInfo.appVersion)
                put("sentryId", sessionInfo.sentryId)
                put("interfaceLanguage", sessionInfo.interfaceLanguage)
                put("lastSeen", sessionInfo.lastSeen)
            }
        }
        builder.url { appendPathSegments("session") }
        builder.setBody(body)
    }

    /**
     * A non-empty stored value wins without any request; null or empty falls through to the
     * server. The fetched value is not written back here, so each call made while the store stays
     * empty posts again.
     */
    private suspend fun muid(): MuidResponse {
        val muid = userAppPreferencesDataSource.getMuid().orEmpty()
        return if (muid.isNotEmpty()) MuidResponse(muid)
        else httpClient.post {
            url { appendPathSegments("muid") }
        }.body<MuidResponse>()
    }

    /**
     * Sends the current muid as the body of a DELETE to the muid path; with an empty store the
     * muid is first fetched by POST to that same path.
     */
    override suspend fun syncMuid() {
        val response = httpClient.delete {
            val body = buildJsonObject {
                put("muid", muid().muid)
            }
            url { appendPathSegments("muid") }
            setBody(body)
        }
        // The success flag is computed but not returned, so callers get Unit whether or not the
        // status is 2xx.
        response.status.isSuccess()
    }

    override suspend fun getPasswordRegex(): PasswordRegexResponse {
        return httpClient.get {
            url { appendPathSegments("passwordRegex") }
        }.body()
    }

    override suspend fun activateSubscription(
        request: ActivateSubscriptionRequest
    ): SubscriptionResponse {
        return httpClient.post {
            // appendPathSegments splits on '/' by default, so this adds the two segments
            // subscriptions and activate rather than one encoded segment.
            url { appendPathSegments("subscriptions/activate") }
            setBody(request)
        }.body()
    }

    override suspend fun getActiveSubscription(): ActiveSubscriptionResponse {
        return httpClient.get {
            url { appendPathSegments("subscriptions/active") }
        }.body()
    }

    override suspend fun getVideos(videoIds: String): List<MwBCOVVideo> {
        return httpClient.get {
            // videoIds is added as-is; any slash inside it would split it into further segments.
            url { appendPathSegments("videos", videoIds) }
        }.body()
    }

    override suspend fun getStarzplayContentToken(starzId: String): StarzplayContentTokenResponse {
        return httpClient.post {
            // Same contentToken path as getStarzplayToken, but here the id travels as a path
            // segment and there is no body.
            url { appendPathSegments("contentToken", starzId) }
        }.body()
    }

    override suspend fun getIspInfo(): ISPResponse {
        return httpClient.get {
            url { appendPathSegments("ispInfo") }
        }.body()
    }

    override suspend fun getIspRedirection(redirectionUrl: String): IspRedirectionResponse {
        return httpClient.get {
            // takeFrom overwrites scheme, host and path, so baseUrl does not apply; redirectionUrl
            // must be absolute to reach a host.
            url { takeFrom(redirectionUrl) }
        }.body()
    }

    override suspend fun getSafeMode(): SafeModeResponse {
        return httpClient.get {
            url { appendPathSegments("safeModeStatus") }
        }.body()
    }

    /**
     * Same contentToken path as getStarzplayContentToken, with both ids in the JSON body instead
     * of the path.
     */
    override suspend fun getStarzplayToken(attemptId: String, videoId: String): StarzplayContentTokenResponse {
        return httpClient.post {
            url { appendPathSegments("contentToken") }
            setBody(buildJsonObject {
                put("attemptId", attemptId)
                put("videoId", videoId)
            })
        }.body()
    }

    override suspend fun getLatestSubscription(): SubscriptionLatestResponse {
        return httpClient.get {
            url { appendPathSegments("subscriptions/active-latest") }
        }.body()
    }

    override suspend fun getUserCredentials(): UserCredentials {
        return httpClient.get {
            url { appendPathSegments("userCredentials") }
        }.body()
    }

    override suspend fun refreshTokens(refreshToken: String, oldAccessToken: String): AuthTokensResponse {
        return httpClient.post {
            url { appendPathSegments("refresh") }
            setBody(buildJsonObject {
                put("refreshToken", refreshToken)
                put("oldAccessToken", oldAccessToken)
            })
        }.body()
    }

    override suspend fun sendHeartbeat() {
        // body<Unit>() reads the response and discards it, so the call only completes once the
        // reply arrives.
        return httpClient.post {
            url { appendPathSegments("heartbeat") }
        }.body<Unit>()
    }

    override suspend fun registerDevice(
        device: DeviceInfo,
        pushNotificationToken: String?
    ) {
        httpClient.post {
            val body = buildJsonObject {
                put("deviceId", device.id)
                put("deviceType", platform)
                put("brand", device.brand)
                put("manufacturer", device.manufacturer)
                put("model", device.model)
                // A null pushNotificationToken is written as JSON null rather than left out.
                put("pushNotificationToken", pushNotificationToken)
            }
            url { appendPathSegments("device") }
            setBody(body)
        }.body<Unit>()
    }

    override suspend fun linkIsp(token: String): ISPActivationResponse {
        return httpClient.post {
            url { appendPathSegments("ispLink", token) }
        }.body()
    }

    override suspend fun getSession(sessionInfo: SessionInfo): SessionResponse {
        // A missing or empty session id starts a new session; otherwise the session is updated
        return if (sessionInfo.sessionUuid.isNullOrEmpty()) {
            httpClient.post {
                saveSession(this, sessionInfo, ApiMethods.POST)
            }.body<SessionResponse>()
        } else {
            httpClient.put {
                saveSession(this, sessionInfo, ApiMethods.PUT)
            }.body<SessionResponse>()
        }
    }

    // Authentication
    override suspend fun getGuestTokens(): AuthTokensResponse {
        return httpClient.post {
            url { appendPathSegments("guest") }
        }.body()
    }

    override suspend fun getIspState(
        muid: String,
        routeId: String
    ): IspStateResponse {
        // Both values go in the query string, routeId first, and the POST has no body.
        return httpClient.post {
            url {
                appendPathSegments("ispState")
                parameters.append("routeId", routeId)
                parameters.append("muid", muid)
            }
        }.body()
    }

    override suspend fun checkPasswordState(mobileNumber: String): PasswordStateResponse {
        return httpClient.post {
            val body = buildJsonObject {
                // normalizePhoneNumber runs before sending, as in sendSmsCode, verifyOtp and
                // login, so the server sees the same form of a number typed in different ways.
                put("mobileNumber", normalizePhoneNumber(mobileNumber))
            }
            url { appendPathSegments("passwordState") }
            setBody(body)
        }.body()
    }

    override suspend fun activateIsp(): ISPActivationResponse {
        return httpClient.post {
            url { appendPathSegments("isp/activate") }
        }.body()
    }

    /** Activates the user's access to a partner's content: OSN (UrlPathBuilder's case 0) or TOD (case 1). */
    suspend fun activatePartner(caseIndex: Int) {
        // The response is not read and nothing is returned.
        httpClient.post {
            url(UrlPathBuilder(this, caseIndex))
        }
    }

    override suspend fun activateIspSubscription(): ISPActivationResponse {
        return httpClient.post {
            url { appendPathSegments("ispSubscription") }
        }.body()
    }

    override suspend fun activateVoucher(voucherCode: String): ActivateVoucherResponse {
        // A 4xx that surfaces as ClientRequestException still carries a voucher result, so its
        // body is decoded and returned instead of thrown; other exceptions, including a body that
        // fails to decode, propagate.
        return try {
            httpClient.post {
                val body = buildJsonObject {
                    put("voucherCode", voucherCode)
                }
                url { appendPathSegments("voucher") }
                setBody(body)
            }.body<ActivateVoucherResponse>()
        } catch (e: ClientRequestException) {
            e.response.body<ActivateVoucherResponse>()
        }
    }

    override suspend fun redeemIspCode(code: String): ISPActivationResponse {
        return httpClient.post {
            url {
                appendPathSegments("ispActivation", code)
            }
        }.body()
    }

    override suspend fun registerFirebaseUser(user: UserCredentials): MuidResponse {
        // Sent as PATCH, unlike the other account calls, and the stored or freshly fetched muid
        // ties the user to this install.
        return httpClient.patch {
            val body = buildJsonObject {
                put("muid", muid().muid)
                put("firebaseUid", user.userId)
                put("msisdn", user.mobileNumber)
                val loginProvider = user.loginProvider
                // Any provider other than UNKNOWN counts as ACTIVE; UNKNOWN is reported as GUEST.
                val status = if (loginProvider == Provider.UNKNOWN)
                    LoginStatus.GUEST else
                    LoginStatus.ACTIVE
                putJsonObject("socialProvider") {
                    // Only the first email is sent; with no emails the field is an empty string,
                    // not null.
                    put("email", user.emails.firstOrNull() ?: "")
                    put("firebaseUid", user.userId)
                    put("provider", loginProvider.name)
                    put("status", status.name)
                    // The pattern has no zone field, so the time is rendered in the device's
                    // default time zone with no offset; Locale.ENGLISH keeps the digits ASCII.
                    put(
                        "creationTime",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            .format(user.creationTimestamp)
                    )
                }
            }
            url { appendPathSegments("register") }
            setBody(body)
        }.body()
    }

    override suspend fun resetPassword(
        newPassword: String,
        resetToken: String
    ): PasswordStateResponse {
        return httpClient.post {
            val body = buildJsonObject {
                put("password", newPassword)
                put("resetToken", resetToken)
            }
            url { appendPathSegments("resetPassword") }
            setBody(body)
        }.body()
    }

    /**
     * forgotPassword becomes generateResetToken; resetPassword then sends the returned reset token
     * with the new password.
     */
    override suspend fun verifyOtp(
        mobileNumber: String,
        otpPin: String,
        forgotPassword: Boolean
    ): AuthTokensResponse {
        return httpClient.post {
            val body = buildJsonObject {
                put("mobileNumber", normalizePhoneNumber(mobileNumber))
                put("code", otpPin)
                put(
                    "generateResetToken",
                    forgotPassword
                )
            }
            url { appendPathSegments("verifyOtp") }
            setBody(body)
        }.body()
    }

    override suspend fun sendSmsCode(mobileNumber: String): TwilioSendSMSResponse {
        return httpClient.post {
            val body = buildJsonObject {
                put("number", normalizePhoneNumber(mobileNumber))
            }
            url { appendPathSegments("sendSms") }
            setBody(body)
        }.body()
    }

    // Calls of AuthRepository that the gateway interface above has no member for. Paths follow the
    // stand-in gateway where it serves them (svod/...); the others are named after the call.

    /** Password login; a wrong password is a 401 with INVALID_CREDENTIALS. */
    suspend fun login(email: String, password: String, rememberMe: Boolean = true): AuthTokensResponse {
        return httpClient.post {
            url { appendPathSegments("svod/users/login") }
            setBody(buildJsonObject {
                // The email argument is passed through normalizePhoneNumber and sent under
                // mobileNumber.
                put("mobileNumber", normalizePhoneNumber(email))
                put("password", password)
                put("rememberMe", rememberMe)
            })
        }.body()
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): PasswordStateResponse {
        return httpClient.post {
            url { appendPathSegments("svod/users/password") }
            setBody(buildJsonObject {
                put("oldPassword", oldPassword)
                put("newPassword", newPassword)
            })
        }.body()
    }

    /** Deletes the signed-in user. */
    suspend fun deleteUser() {
        // As with the other DELETE calls here, the response is not read and nothing is returned.
        httpClient.delete {
            url { appendPathSegments("svod/users") }
        }
    }

    /** Sets safe mode ("ON" or "OFF"): the user's safe-mode setting, ParamRequestLambda's case 5. */
    suspend fun setSafeMode(value: String): SafeModeResponse {
        return httpClient.post {
            url(ParamRequestLambda(this, value, 5))
        }.body()
    }

    /** The user the given token belongs to. */
    suspend fun getSessionUser(token: String): UserCredentials {
        return httpClient.get {
            url { appendPathSegments("svod/users") }
            // bearerAuth sets the Authorization header for this request only, using the given
            // token.
            bearerAuth(token)
        }.body()
    }

    suspend fun fetchUserDetails(): UserCredentials {
        return httpClient.get {
            url { appendPathSegments("svod/users") }
        }.body()
    }

    suspend fun updateUserProfile(name: String, mobile: String, email: String, countryCode: String): UserCredentials {
        return httpClient.put {
            url { appendPathSegments("svod/users") }
            setBody(buildJsonObject {
                put("name", name)
                put("mobileNumber", mobile)
                put("email", email)
                put("countryCode", countryCode)
            })
        }.body()
    }

    suspend fun fetchSubscriptions(): ActiveSubscriptionResponse {
        return httpClient.get {
            url { appendPathSegments("svod/subscription") }
        }.body()
    }

    suspend fun fetchLatestSubscription(userId: String): SubscriptionLatestResponse {
        return httpClient.get {
            url {
                // The path splits into three segments and userId is sent as a query parameter.
                appendPathSegments("svod/subscription/latest")
                parameters.append("userId", userId)
            }
        }.body()
    }

    suspend fun getFavoriteList(accountId: String? = null): List<FavoriteItem> {
        return httpClient.get {
            url {
                appendPathSegments("svod/accounts/favorites")
                // A null accountId leaves the parameter out entirely instead of sending an empty
                // value.
                accountId?.let { parameters.append("accountId", it) }
            }
        }.body()
    }

    suspend fun getDeviceList(): List<JsonObject> {
        return httpClient.get {
            // The same path serves GET for the list, while logoutAllDevices sends DELETE to it.
            url { appendPathSegments("profile/users/devices") }
        }.body()
    }

    /** Removes every device of the signed-in user; the user's sign-ins on the other devices end. */
    suspend fun logoutAllDevices() {
        httpClient.delete {
            url { appendPathSegments("profile/users/devices") }
        }
    }

    /** Removes one device of the signed-in user (the body carries its id). */
    suspend fun deleteDevice(deviceId: String) {
        httpClient.delete {
            // The device id goes in a JSON body built here; AccountRequestLambda receives that
            // body together with the request builder.
            url(AccountRequestLambda(this, buildJsonObject { put("deviceId", deviceId) }, 3))
        }
    }

    /** Ends the signed-in user's sign-in on the gateway; its tokens stop working. */
    suspend fun logout() {
        httpClient.post {
            url(UrlPathBuilder(this, 10))
        }
    }

    suspend fun getRatingStatus(): JsonObject {
        return httpClient.get {
            url { appendPathSegments("profile/ratings/rating-session") }
        }.body()
    }

    /**
     * GET on the same session path that getSession posts or puts to.
     */
    suspend fun getSessionState(): JsonObject = getJson("session")

    /**
     * For example, downloadId d1 and deviceId x give GET downloads/d1?deviceId=x; a slash in
     * downloadId would add segments.
     */
    suspend fun getContent(downloadId: String, deviceId: String): JsonObject =
        getJson("downloads/$downloadId", "deviceId" to deviceId)

    suspend fun isContentAvailableOffline(deviceId: String): JsonObject = getJson("downloads", "deviceId" to deviceId)

    suspend fun fetchRegion(): JsonObject = getJson("region")

    suspend fun getAppConfig(): JsonObject = getJson("appConfig")

    suspend fun fetchCountry(ip: String): JsonObject = getJson("country", "ip" to ip)

    suspend fun getSubscriptionPlans(): JsonObject = getJson("subscriptions/plans")

    suspend fun fetchPreferences(email: String, refresh: Boolean): JsonObject =
        getJson("preferences", "email" to email, "refresh" to refresh.toString())

    /**
     * Shared GET helper: path may hold slashes, which become separate segments, and each pair is
     * appended as a query parameter in the order given.
     */
    private suspend fun getJson(path: String, vararg query: Pair<String, String>): JsonObject {
        return httpClient.get {
            url {
                appendPathSegments(path)
                query.forEach { (name, value) -> parameters.append(name, value) }
            }
        }.body()
    }
}
