package app1001.common.domain.model.account

/**
 * The kind of viewer, by name, for the player's analytics.
 */
enum class UserType {
    Guest,
    LoggedIn,
    SubscribedISP,
    SubscribedDirectConsumer,
}
