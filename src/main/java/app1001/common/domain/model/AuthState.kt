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
    @get:JvmName("getIsLoggedIn")
    val isLoggedIn: Boolean
        get() = this is LoggedIn

    /** The same test as a function, for callers that call it so. */
    fun isLoggedIn(): Boolean = this is LoggedIn
}
