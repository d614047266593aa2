/*
 * Immutable user record; all four fields must be given, with no defaults.
 */
package app1001.common.service.login.model

data class FirebaseUserInfo(
    val userId: String,
    val email: String,
    val phone: String,
    val creationTimestamp: Long
)
