/*
 * Declares each API gateway call as a suspend function that returns a parsed response model, not a
 * Result. A failure the response model can't carry can only reach the caller as a thrown
 * exception, so wrapping failures is up to the caller. The interface holds no state of its own.
 */
package app.api.endpoints

import app1001.common.domain.model.account.UserCredentials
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
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.MwBCOVVideo
import app1001.common.service.login.model.PasswordStateResponse
import app1001.common.service.login.model.TwilioSendSMSResponse

/**
 * The API gateway's calls (implemented by AuthRemoteDataSource).
 */
interface ApiProvider {
    /**
     * Returns Unit, so success means only that the call returned without throwing; sendHeartbeat
     * and registerDevice work the same way.
     */
    suspend fun syncMuid()
    suspend fun getPasswordRegex(): PasswordRegexResponse
    suspend fun activateSubscription(request: ActivateSubscriptionRequest): SubscriptionResponse
    suspend fun getActiveSubscription(): ActiveSubscriptionResponse
    /**
     * The ids come as one String, but the answer is a list of videos.
     */
    suspend fun getVideos(videoIds: String): List<MwBCOVVideo>
    suspend fun getStarzplayContentToken(starzId: String): StarzplayContentTokenResponse
    suspend fun getIspInfo(): ISPResponse
    suspend fun getIspRedirection(redirectionUrl: String): IspRedirectionResponse
    suspend fun getSafeMode(): SafeModeResponse
    /**
     * Gives the same response type as getStarzplayContentToken but takes an attempt id and a video
     * id instead of one content id.
     */
    suspend fun getStarzplayToken(attemptId: String, videoId: String): StarzplayContentTokenResponse
    suspend fun getLatestSubscription(): SubscriptionLatestResponse
    suspend fun getUserCredentials(): UserCredentials
    /**
     * Takes both the refresh token and the access token it replaces, and answers with a new token
     * pair.
     */
    suspend fun refreshTokens(refreshToken: String, oldAccessToken: String): AuthTokensResponse
    suspend fun sendHeartbeat()
    /**
     * pushNotificationToken is nullable, so a device can be registered without a push token.
     */
    suspend fun registerDevice(device: DeviceInfo, pushNotificationToken: String?)
    suspend fun linkIsp(token: String): ISPActivationResponse
    suspend fun getSession(sessionInfo: SessionInfo): SessionResponse
    suspend fun getGuestTokens(): AuthTokensResponse
    /**
     * The muid is passed in explicitly, not read from a stored session.
     */
    suspend fun getIspState(muid: String, routeId: String): IspStateResponse
    suspend fun checkPasswordState(mobileNumber: String): PasswordStateResponse
    suspend fun activateIsp(): ISPActivationResponse
    suspend fun activateIspSubscription(): ISPActivationResponse
    suspend fun activateVoucher(voucherCode: String): ActivateVoucherResponse
    suspend fun redeemIspCode(code: String): ISPActivationResponse
    suspend fun registerFirebaseUser(user: UserCredentials): MuidResponse
    /**
     * Needs the reset token together with the new password.
     */
    suspend fun resetPassword(newPassword: String, resetToken: String): PasswordStateResponse
    /**
     * Answers with tokens; forgotPassword is passed to the gateway as given.
     */
    suspend fun verifyOtp(mobileNumber: String, otpPin: String, forgotPassword: Boolean): AuthTokensResponse
    suspend fun sendSmsCode(mobileNumber: String): TwilioSendSMSResponse
}
