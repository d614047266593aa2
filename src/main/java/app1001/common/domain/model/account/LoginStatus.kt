package app1001.common.domain.model.account

/**
 * The account status sent when an account is registered: a guest or an active user.
 */
enum class LoginStatus {
    GUEST,
    ACTIVE,
}
