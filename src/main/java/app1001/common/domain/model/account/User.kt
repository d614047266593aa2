package app1001.common.domain.model.account

/**
 * The signed-in user as the app shows it: one email (empty when there is none) and the phone.
 */
data class User(
    val userId: String,
    val email: String,
    val mobileNumber: String,
)
