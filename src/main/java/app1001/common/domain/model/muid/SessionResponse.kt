/*
 * Serializable wrapper with one sessionId string, encoded and decoded through
 * kotlinx.serialization.
 */
package app1001.common.domain.model.muid

import kotlinx.serialization.Serializable

@Serializable
data class SessionResponse(
    val sessionId: String
)
