/*
 * Maps HTTP statuses from logout calls to AuthApiError values. Only 401 and 500 get their own
 * message resources; every other status, including other error codes, returns UnknownError.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode as ErrorCode
import tv.app1001.android.R

internal sealed class AuthLogoutError(resMessage: Int) : AuthApiError(resMessage) {

    internal data object Unauthorized : AuthLogoutError(
        resMessage = R.string.auth_unauthorized,
    )

    internal data object InternalServerError : AuthLogoutError(
        resMessage = R.string.auth_internal_server_error,
    )

    companion object {
        fun getError(status: ErrorCode): AuthApiError {
            return when (status) {
                ErrorCode.Unauthorized -> Unauthorized
                ErrorCode.InternalServerError -> InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }
}
