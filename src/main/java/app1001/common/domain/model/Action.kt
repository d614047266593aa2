package app1001.common.domain.model

import app1001.common.domain.model.isp.ContentProviderMetadata

/**
 * Sealed, so a `when` over Action must cover every variant, and adding one breaks each exhaustive
 * handler until it is handled.
 */
sealed interface Action {
    data class Download(val asset: MediaAsset) : Action
    data class ExternalContentPlay(val type: ContentProviderMetadata) : Action
    data class Favorite(val asset: MediaAsset?, val isFavorite: Boolean) : Action
    data object Login : Action
    /**
     * Play and PlayTrailer are disabled unless isEnabled is passed explicitly.
     */
    data class Play(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action
    data class PlayTrailer(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action
    data object RestrictedContentPlay : Action
    data class SeasonAndEpisode(val asset: MediaAsset?) : Action
    data class Share(val asset: MediaAsset) : Action
    data object Subscribe : Action
    data object WatchForFree : Action
}
