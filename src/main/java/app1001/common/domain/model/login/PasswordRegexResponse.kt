/*
 * The API's password rules; the list is empty when the response has none.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PasswordRegexResponse(
    val data: List<PasswordRegexRule> = emptyList(),
)
