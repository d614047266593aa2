package account

import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.domain.model.login.SendSMSResponse
import kotlinx.coroutines.flow.StateFlow

/** The account (gateway) repository that the account use cases and the content repository read. */
interface AccountRepository {
    /** A snapshot of the stored credentials taken when the repository is built. */
    val userCredentialsState: StateFlow<UserCredentials>

    suspend fun checkLoggedIn(): Result<Boolean>

    fun getUserCredentials(): UserCredentials

    suspend fun registerDevice(deviceInfo: DeviceInfo)

    suspend fun setSafeMode(enabled: Boolean): Result<Unit>

    suspend fun fetchAccount(userId: String): Result<Boolean>

    suspend fun fetchAccountDetails(accountId: String): Result<Boolean>

    suspend fun updateAccountSettings(email: String, password: String, rememberMe: Boolean): Result<Unit>

    suspend fun checkSafeMode(): Result<Boolean>

    suspend fun verifyAccount(accountId: String): Result<Boolean>

    suspend fun verifyPassword(newPassword: String, currentPassword: String): Result<Boolean>

    suspend fun logout(): Result<Unit>

    suspend fun clearSession(): Result<Unit>

    suspend fun getPasswordRegexRules(): Result<List<Pair<PasswordRegexRule, Boolean>>>

    /** Sends the sign-in verification code to the phone number by SMS. */
    suspend fun sendSms(phone: String): Result<SendSMSResponse>
}
