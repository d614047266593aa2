/*
 * Sets a new password using the stored reset token. Unless skipLogin is set, it then syncs
 * favorites, marks the user logged in and stores credentials when they can be fetched. Any failure
 * is mapped to AuthPasswordError for HTTP responses, or to AuthApiError.UnknownError otherwise.
 */
package app.auth

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthPasswordError
import io.ktor.client.plugins.ResponseException

/**
 * Action for resetting password.
 */
class ResetPasswordAction(
  private val repository: AuthRepository,
  private val newPassword: String,
  private val skipLogin: Boolean,
) {
  suspend operator fun invoke(): Result<Boolean> =
    runCatchingWithLog {
      val token = repository.localAuthSource.resetToken
      val api = repository.getApiClient()
      val response = api.resetPassword(newPassword, token)
      response.passwordSet
      if (!skipLogin) {
        repository.syncFavorites()
        repository.localAuthSource.setLoggedIn(true)
        runCatchingWithLog {
          repository.getApiClient().getUserCredentials()
        }.getOrNull()?.let { credentials ->
          repository.localAuthSource.setUserCredentials(credentials)
        }
      }
      // The result depends only on skipLogin: for example, skipLogin true gives false even when
      // the reset succeeded.
      !skipLogin
    }.fold(
      onSuccess = { Result.success(it) },
      onFailure = { error ->
        Result.failure(
          if (error is ResponseException) {
            AuthPasswordError.getError(error.response.status)
          } else {
            AuthApiError.UnknownError
          },
        )
      },
    )
}
