package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The intro the splash screen plays when the CMS enables a custom one: a video and, when
 * includeAudio is set, its sound track.
 */
@Serializable
data class IntroAsset(
    val customIntroEnabled: Boolean = false,
    val includeAudio: Boolean = false,
    val introAudioFileAndroid: String = "",
    val introFileAndroid: String = "",
)
