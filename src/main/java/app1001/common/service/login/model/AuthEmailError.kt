/*
 * Maps HTTP statuses from email-related auth calls to AuthApiError values that each carry a
 * localized message resource. getError returns a subclass singleton for the four listed codes, and
 * any other status falls back to the shared UnknownError, so callers always get a non-null error.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode as ErrorCode
import tv.app1001.android.R

internal sealed class AuthEmailError(resMessage: Int) : AuthApiError(resMessage) {

    internal data object UserNotFound : AuthEmailError(
        resMessage = R.string.auth_user_not_found,
    )

    internal data object Unauthorized : AuthEmailError(
        resMessage = R.string.auth_unauthorized,
    )

    internal data object InvalidEmailFormat : AuthEmailError(
        resMessage = R.string.auth_invalid_email_format,
    )

    internal data object InternalServerError : AuthEmailError(
        resMessage = R.string.auth_internal_server_error,
    )

    companion object {
        /**
         * Example: a 400 response yields InvalidEmailFormat, while a 403 matches no branch and
         * yields UnknownError.
         */
        fun getError(status: ErrorCode): AuthApiError {
            return when (status) {
                ErrorCode.BadRequest -> InvalidEmailFormat
                ErrorCode.Unauthorized -> Unauthorized
                ErrorCode.NotFound -> UserNotFound
                ErrorCode.InternalServerError -> InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }
}
