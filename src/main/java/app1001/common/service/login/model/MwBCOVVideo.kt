package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * A catalog video as the middleware returns it: almost all metadata sits in customFields.
 * duration is milliseconds, bookmark seconds.
 */
@Serializable
data class MwBCOVVideo(
    val id: String,
    val name: String = "",
    val longDescription: String = "",
    val duration: Long = 0L,
    val bookmark: Long = 0L,
    val customFields: Map<String, String> = emptyMap(),
)
