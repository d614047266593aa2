package app1001.common.domain.model

import app1001.common.domain.model.account.User

sealed class AuthState {
    data object Anonymous : AuthState() {
        override fun toString(): String = "Anonymous"
    }
    data class LoggedIn(val user: User) : AuthState()

    /**
     * True only for LoggedIn, so Anonymous always reports false.
     */
    val isLoggedIn: Boolean
        get() = this is LoggedIn
}
