package app1001.common.service.login.model

import tv.app1001.android.R

/**
 * Errors found in the password fields before anything is sent.
 */
sealed class PasswordInputError(resMessage: Int) : AuthApiError(resMessage) {

    data object PasswordsDoNotMatch : PasswordInputError(
        resMessage = R.string.auth_passwords_do_not_match,
    )
}
