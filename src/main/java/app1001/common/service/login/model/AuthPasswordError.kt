/*
 * Maps the HTTP status of a password request to an error. Each error carries the string resource
 * of the message the user sees.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

/**
 * Errors of setting or resetting a password, by the response's HTTP status.
 */
sealed class AuthPasswordError(resMessage: Int) : AuthApiError(resMessage) {

    /**
     * A 400 answer means the request left out a required field.
     */
    data object BadRequest : AuthPasswordError(
        resMessage = R.string.auth_missing_required_fields,
    )

    /**
     * A 401 answer.
     */
    data object Unauthorized : AuthPasswordError(
        resMessage = R.string.auth_unauthorized,
    )

    /**
     * A 500 answer.
     */
    data object InternalServerError : AuthPasswordError(
        resMessage = R.string.auth_internal_server_error,
    )

    companion object {
        /**
         * Statuses without a password-specific error become UnknownError.
         */
        fun getError(status: HttpStatusCode): AuthApiError {
            // Matching is against ktor's status constants. For example, a 404 or a 409 falls
            // through to the shared UnknownError.
            return when (status) {
                HttpStatusCode.BadRequest -> BadRequest
                HttpStatusCode.Unauthorized -> Unauthorized
                HttpStatusCode.InternalServerError -> InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }
}
