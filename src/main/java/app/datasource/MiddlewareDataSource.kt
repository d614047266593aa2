/*
 * Declares the gateway operations the repositories call, each a suspend function returning a
 * Result. Several of them (session state, devices, region, app config, rating status, country,
 * preferences, plans) hand back a raw JsonObject, so the caller reads its fields itself. Some
 * results overlap: two calls yield ActiveSubscriptionResponse, two yield
 * SubscriptionLatestResponse, and getFavorites has overloads with and without an account id.
 */
package app.datasource

import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.muid.SessionResponse
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.FavoriteItem
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import kotlinx.serialization.json.JsonObject

/**
 * The app's API gateway (the middleware) as the repositories use it (implemented by
 * AuthRepository); every call returns a Result.
 */
interface MiddlewareDataSource {
    /**
     * Shares its response type with fetchSubscriptions, so both results decode through the same
     * model.
     */
    suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse>

    /**
     * Same signature as AccountDataSource.isPasswordSet, so one class implementing both interfaces
     * serves both with a single method.
     */
    suspend fun isPasswordSet(email: String): Result<Boolean>

    suspend fun getSessionUser(token: String): Result<UserCredentials>

    suspend fun fetchSubscriptions(): Result<ActiveSubscriptionResponse>

    suspend fun deactivateSubscription(): Result<Boolean>

    suspend fun getSessionState(): Result<JsonObject>

    suspend fun confirmIspActivation(): Result<Boolean>

    suspend fun activateIspWithCode(code: String): Result<Boolean>

    suspend fun getContentToken(id: String): Result<String>

    suspend fun getDeviceList(): Result<List<JsonObject>>

    /** Removes every device of the signed-in user from the account. */
    suspend fun logoutAllDevices(): Result<Unit>

    /**
     * Unlike getContentToken, the success value is nullable, so a successful call may still carry
     * no token.
     */
    suspend fun getStarzplayContentToken(starzToken: String, type: String): Result<String?>

    suspend fun getContent(downloadId: String, deviceId: String): Result<JsonObject>

    suspend fun isContentAvailableOffline(deviceId: String): Result<JsonObject>

    suspend fun getIspRedirectionUrl(countryCode: String): Result<String>

    suspend fun fetchRegion(): Result<JsonObject>

    suspend fun getAppConfig(): Result<JsonObject>

    suspend fun getRatingStatus(): Result<JsonObject>

    suspend fun submitRating(sessionId: String, status: RatingStatus, rating: Int): Result<RatingResponse>

    suspend fun fetchCountry(ip: String): Result<JsonObject>

    /**
     * Overload of the no-argument getFavorites below; this one names the account explicitly.
     */
    suspend fun getFavorites(accountId: String): Result<List<FavoriteItem>>

    suspend fun getFavorites(): Result<List<FavoriteItem>>

    suspend fun getSubscriptionPlans(): Result<JsonObject>

    /**
     * Takes the user id, while getLatestSubscription asks with none; both give
     * SubscriptionLatestResponse.
     */
    suspend fun fetchLatestSubscription(userId: String): Result<SubscriptionLatestResponse>

    suspend fun syncFavorites(): Result<List<FavoriteItem>>

    suspend fun fetchPreferences(email: String): Result<JsonObject>

    /**
     * A success may hold null, so a missing user arrives as a successful result, not as a failure.
     */
    suspend fun getFirebaseUser(): Result<FirebaseUser?>

    suspend fun signInWithCustomToken(token: String): Result<AuthResult>

    suspend fun signInWithEmailAndPassword(email: String, password: String): Result<AuthResult>

    suspend fun createSession(): Result<SessionResponse>

    suspend fun getLatestSubscription(): Result<SubscriptionLatestResponse>

    suspend fun checkSession(): Result<Boolean>

    suspend fun setSafeMode(value: String): Result<Unit>

    suspend fun addFavorite(id: String): Result<Unit>

    suspend fun deleteFavorite(id: String): Result<Unit>

    suspend fun activateSubscription(request: ActivateSubscriptionRequest): Result<SubscriptionResponse>

    suspend fun activateVoucher(code: String): Result<app1001.common.domain.model.subscription.ActivateVoucherResponse>
}
