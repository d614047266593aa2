/*
 * Declares eleven suspend ports with one operation each. Ten return Result<Any?>, so callers must
 * cast the success value themselves. ContentAvailabilityPort answers with a plain Boolean and has
 * no failure channel.
 */
package port

// The single-purpose ports the account use cases implement; each returns the repository's Result
// as it is.

interface AccountDeletionPort {
    suspend fun deleteAccount(): Result<Any?>
}

interface AccountSessionPort {
    suspend fun fetchAccount(): Result<Any?>
}

interface AccountStatusPort {
    suspend fun fetchAccountStatus(): Result<Any?>
}

interface PasswordChangePort {
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Any?>
}

interface LoginPort {
    suspend fun login(username: String, password: String): Result<Any?>
}

interface LogoutPort {
    suspend fun logout(): Result<Any?>
}

interface RefreshTokenPort {
    suspend fun refreshToken(token: String): Result<Any?>
}

interface RegisterPort {
    suspend fun register(username: String, password: String): Result<Any?>
}

interface ProfilePort {
    suspend fun fetchProfile(): Result<Any?>
}

interface VerifyCodePort {
    suspend fun verifyCode(code: String): Result<Any?>
}

interface ContentAvailabilityPort {
    /**
     * The Boolean carries no error, so an implementation has to turn a failure into true, false or
     * a thrown exception.
     */
    suspend fun isContentAvailable(): Boolean
}
