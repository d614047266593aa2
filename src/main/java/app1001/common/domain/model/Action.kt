package app1001.common.domain.model

import app1001.common.domain.model.isp.ContentProviderMetadata

/**
 * Sealed, so a `when` over Action must cover every variant, and adding one breaks each exhaustive
 * handler until it is handled.
 */
sealed interface Action {
    data class Download(val asset: MediaAsset) : Action
    data class ExternalContentPlay(val type: ContentProviderMetadata) : Action
    data class Favorite(val asset: MediaAsset?, val isFavorite: Boolean) : Action {
        /** A show's favourite, under the names ContentActionsCollector passes. */
        constructor(show: Show, isFavorite: Boolean) : this(show as MediaAsset, isFavorite)
    }
    data object Login : Action
    /**
     * Play and PlayTrailer are disabled unless isEnabled is passed explicitly.
     */
    data class Play(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action {
        /** For Java callers of the default-argument constructor: bit 1 of mask takes isEnabled's default. */
        constructor(asset: MediaAsset?, isEnabled: Boolean, mask: Int, marker: Any?) :
            this(asset, if (mask and 2 != 0) false else isEnabled)

        /** An episode's play, under the names ContentActionsCollector passes: a call to action is enabled. */
        constructor(episode: Episode?, isCta: Boolean) : this(episode as MediaAsset?, isCta)
    }
    data class PlayTrailer(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action {
        /** For Java callers of the default-argument constructor: bit 1 of mask takes isEnabled's default. */
        constructor(asset: MediaAsset?, isEnabled: Boolean, mask: Int, marker: Any?) :
            this(asset, if (mask and 2 != 0) false else isEnabled)

        /** A show's trailer, under the names ContentActionsCollector passes: a call to action is enabled. */
        constructor(show: Show, isCta: Boolean) : this(show as MediaAsset, isCta)

        /** A movie's trailer, under the names PlayTrailerAction passes. */
        constructor(movie: Movie, isMovieTrailer: Boolean) : this(movie as MediaAsset, isMovieTrailer)
    }
    data object RestrictedContentPlay : Action
    data class SeasonAndEpisode(val asset: MediaAsset?) : Action {
        /** The season and episode to show, under the name ContentActionsCollector passes. */
        constructor(episode: Episode?) : this(episode as MediaAsset?)
    }
    data class Share(val asset: MediaAsset) : Action {
        /** A show's share, under the name ContentActionsCollector passes. */
        constructor(show: Show) : this(show as MediaAsset)
    }
    data object Subscribe : Action
    data object WatchForFree : Action
}
