/*
 * Base error type for auth calls, thrown as an exception; each subtype binds a string resource id
 * that is resolved to text through a Context only when the message is shown.
 */
package app1001.common.service.login.model

import android.content.Context
import kotlinx.serialization.Serializable
import tv.app1001.android.R

@Serializable
sealed class AuthApiError(val resMessage: Int) : Exception("AuthApiError") {
    open fun getErrorMessage(context: Context): String {
        // Any failure during the resource lookup yields an empty string instead of propagating.
        return runCatching { context.getString(resMessage) }.getOrDefault("")
    }

    data object UnknownError : AuthApiError(
        resMessage = R.string.auth_unknown_error,
    )
}
