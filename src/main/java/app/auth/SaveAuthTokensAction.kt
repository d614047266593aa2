/*
 * Verifies the email and password through verifyOtp, passing rememberMe, and stores the reset,
 * auth and refresh tokens from the response through localAuthSource.
 */
package app.auth

/**
 * Action for verifying credentials and saving the returned auth tokens.
 */
class SaveAuthTokensAction(
  private val repository: AuthRepository,
  private val email: String,
  private val password: String,
  private val rememberMe: Boolean,
) {
  suspend operator fun invoke(): Result<Unit> =
    runCatchingWithLog {
      val response = repository.getApiClient().verifyOtp(email, password, rememberMe)
      // Tokens are stored exactly as returned, without checking for empty values.
      repository.localAuthSource.setAuthTokens(
        resetToken = response.resetToken,
        authToken = response.authToken,
        refreshToken = response.refreshToken
      )
    }
}
