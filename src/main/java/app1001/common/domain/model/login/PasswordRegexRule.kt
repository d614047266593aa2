package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/**
 * One password rule: key is the localization key of its label, regex the pattern a password must
 * match.
 */
@Serializable
data class PasswordRegexRule(
    val key: String,
    val regex: String,
)
