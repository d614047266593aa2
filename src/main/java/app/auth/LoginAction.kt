/*
 * Logs a user in through the API client and saves the returned tokens, the login state and, when
 * they can be fetched, the user credentials through localAuthSource. The result is true only for a
 * non-empty auth token. An Unauthorized response whose body mentions INVALID_CREDENTIALS, matched
 * ignoring case, yields false; other HTTP errors are thrown as AuthLoginError and anything else as
 * AuthApiError.UnknownError.
 */
package app.auth

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/**
 * Action for logging in a user.
 */
class LoginAction(
  private val repository: AuthRepository,
  private val email: String,
  private val password: String,
) {
  suspend operator fun invoke(): Result<Boolean> =
    runCatchingWithLog {
      try {
        val response = repository.getApiClient().login(email, password)
        // Tokens are saved before the auth token is checked, so they are stored even when the
        // result is false.
        repository.localAuthSource.setAuthTokens(response.resetToken, response.authToken, response.refreshToken)
        response.authToken.isNullOrEmpty().not().also { isLoggedIn ->
          if (isLoggedIn) repository.syncFavorites()
          repository.localAuthSource.setLoggedIn(isLoggedIn)
          // A failed credentials fetch becomes null through getOrNull, so it leaves the login
          // result unchanged.
          runCatchingWithLog {
            repository.getApiClient().getUserCredentials()
          }.getOrNull()?.let { credentials ->
            repository.localAuthSource.setUserCredentials(
              credentials)
          }
        }
      } catch (exception: Exception) {
        when (exception) {
          is ResponseException -> {
            val handledResponse = exception.response.bodyAsText(Charsets.UTF_8)
            val errorCode = exception.response.status
            val errorMessage = handledResponse
            if (errorCode == HttpStatusCode.Unauthorized &&
              errorMessage.contains("INVALID_CREDENTIALS", true)
            ) {
              false
            } else {
              throw AuthLoginError.getError(errorCode, errorMessage)
            }
          }

          else -> throw AuthApiError.UnknownError
        }
      }
    }
}
