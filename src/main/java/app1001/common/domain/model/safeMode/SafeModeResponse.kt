package app1001.common.domain.model.safeMode

import kotlinx.serialization.Serializable

/**
 * The user's safe (family) mode setting as the API sends it: "ON" or "OFF".
 */
@Serializable
data class SafeModeResponse(
    val value: String? = null,
)
