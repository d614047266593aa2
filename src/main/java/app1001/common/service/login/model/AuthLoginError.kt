/*
 * Maps HTTP statuses from login calls to AuthLoginError values, each tied to a message resource.
 * getError returns the matching singleton for 400, 401, 404 and 500 and UnknownError for unlisted
 * codes. A 423 Locked status instead throws UserLockedOut, whose message is formatted with the
 * remaining lockout minutes decoded from the response body.
 */
package app1001.common.service.login.model

import android.content.Context
import java.time.Duration
import java.time.Instant
import io.ktor.http.HttpStatusCode as ErrorCode
import serialization.SerializerHolder
import tv.app1001.android.R

sealed class AuthLoginError(resMessage: Int) : AuthApiError(resMessage) {

    data object UserNotFound : AuthLoginError(
        resMessage = R.string.auth_user_not_found,
    )

    data object Unauthorized : AuthLoginError(
        resMessage = R.string.auth_invalid_credentials,
    )

    data object BadRequest : AuthLoginError(
        resMessage = R.string.auth_missing_required_fields,
    )

    data object InvalidPhoneNumber : AuthLoginError(
        resMessage = R.string.auth_invalid_phone_number,
    )

    /**
     * The duration is the format argument for the resource string and defaults to 0.
     */
    data class UserLockedOut(val duration: Int = 0) : AuthLoginError(
        resMessage = R.string.auth_user_locked_out_with_duration,
    ) {
        override fun getErrorMessage(context: Context): String {
            // Same empty-string fallback as the base class, but passes the duration into the
            // formatted string.
            return runCatching { context.getString(resMessage, duration) }.getOrDefault("")
        }
    }

    data object InternalServerError : AuthLoginError(
        resMessage = R.string.auth_internal_server_error,
    )

    companion object {
        fun getError(status: ErrorCode, responseText: String): AuthApiError {
            return when (status) {
                ErrorCode.BadRequest -> BadRequest
                ErrorCode.Unauthorized -> Unauthorized
                ErrorCode.NotFound -> UserNotFound
                ErrorCode.Locked -> {
                    // Minutes until the lockout ends; 0 when the response can't be read
                    val duration = try {
                        val data = SerializerHolder.format.decodeFromString(
                            UserLockedOutErrorResponse.serializer(),
                            responseText,
                        )
                        val expiresAt = Instant.parse(data.lockoutExpiresAt)
                        val now = Instant.now()
                        // Example: an expiry 90 seconds ahead gives 1 minute because toMinutes
                        // truncates; an expiry already in the past gives a negative count, which
                        // is clamped to 0.
                        Duration.between(now, expiresAt).toMinutes().toInt().coerceAtLeast(0)
                    } catch (e: Exception) {
                        0
                    }
                    // Thrown rather than returned, so callers of getError receive this case as an
                    // exception.
                    throw UserLockedOut(duration)
                }
                ErrorCode.InternalServerError -> InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }
}
