package app1001.common.domain.model.account

/**
 * The account status sent when registering a signed-in user: a guest until a provider is known.
 */
enum class LoginStatus {
    GUEST,
    ACTIVE,
}
