package app.datasource

import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.login.AuthTokensResponse
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.service.login.model.PasswordStateResponse

/**
 * The account calls of the gateway (implemented by AuthRepository): sign-in state, password state
 * and rules, device registration and logout.
 */
interface AccountDataSource {
    suspend fun logout(): Result<Unit>

    suspend fun isPasswordSet(email: String): Result<Boolean>

    suspend fun requestPasswordState(email: String): Result<PasswordStateResponse>

    suspend fun checkLoginStatus(): Result<Boolean>

    suspend fun getPasswordRegex(): Result<PasswordRegexResponse>

    suspend fun registerDevice(deviceInfo: DeviceInfo): Result<Unit>

    suspend fun login(email: String, password: String, rememberMe: Boolean): Result<Unit>

    suspend fun checkPasswordStatus(email: String): Result<Boolean>

    suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Boolean>

    /** Deletes the signed-in user's account; a failure is thrown, not returned. */
    suspend fun deleteUser()

    /** Sends the sign-in verification code by SMS to phone. */
    suspend fun sendSms(phone: String): Result<SendSMSResponse>
}
