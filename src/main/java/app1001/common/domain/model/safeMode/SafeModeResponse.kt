package app1001.common.domain.model.safeMode

import kotlinx.serialization.Serializable

/**
 * The family (safe) mode setting: "ON" or "OFF".
 */
@Serializable
data class SafeModeResponse(
    val value: String? = null,
)
