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
    data class Play(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action {
        /** For Java callers of the default-argument constructor: bit 1 of mask takes isEnabled's default. */
        constructor(asset: MediaAsset?, isEnabled: Boolean, mask: Int, marker: Any?) :
            this(asset, if (mask and 2 != 0) false else isEnabled)
    }
    data class PlayTrailer(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action {
        /** For Java callers of the default-argument constructor: bit 1 of mask takes isEnabled's default. */
        constructor(asset: MediaAsset?, isEnabled: Boolean, mask: Int, marker: Any?) :
            this(asset, if (mask and 2 != 0) false else isEnabled)
    }
    data object RestrictedContentPlay : Action
    data class SeasonAndEpisode(val asset: MediaAsset?) : Action
    data class Share(val asset: MediaAsset) : Action
    data object Subscribe : Action
    data object WatchForFree : Action
}
