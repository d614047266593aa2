/*
 * Builds the collector for one of two streams, chosen by the index i, and forwards Unit to the
 * downstream collector after each value is handled. Index 0 expects a pair of (Show, Season) and
 * recommendations, and from it derives the detail tabs. Any other index expects a Result holding
 * an Episode reached from a link. On success it records that episode and reloads the content
 * through the view model.
 */
package app.content.details

import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal fun ContentTabsCollector(i: Int, viewModel: EpisodeViewModel, collector: FlowCollector<Any?>) = FlowCollector<Any?> { value ->
    when (i) {
        0 -> {
            // These casts throw ClassCastException if the stream's value has another shape.
            value as Pair<*, *>
            val showAndSeason = value.first as Pair<*, *>
            val recommendations = value.second as List<*>
            val show = showAndSeason.first as Show
            val season = showAndSeason.second as Season
            val hasTrailer = show.trailer.isNotEmpty()
            val canShowRecommendations = viewModel.isTrailer && recommendations.isNotEmpty()
            val isEpisodesAvailable = season.episodes.isNotEmpty()
            var showTrailerWithinMoreTab = false
            // Tab order is fixed: episodes, recommendations, trailer. For example, with episodes,
            // isTrailer true, two recommendations and a trailer, the tabs are EPISODES and
            // RECOMMENDATIONS, and the trailer moves into the more tab.
            val tabs = buildList {
                if (isEpisodesAvailable) {
                    add(ContentDetailsTabType.EPISODES)
                }
                if (canShowRecommendations) {
                    add(ContentDetailsTabType.RECOMMENDATIONS)
                }
                if (hasTrailer) {
                    if (contains(ContentDetailsTabType.RECOMMENDATIONS)) {
                        showTrailerWithinMoreTab = true
                    } else {
                        add(ContentDetailsTabType.TRAILER)
                    }
                }
            }
            viewModel.uiState.update { it.copy(showTrailerWithinMoreTab = showTrailerWithinMoreTab, tabs = tabs) }
            collector.emit(Unit)
        }
        else -> {
            value as Result<*>
            if (value.exceptionOrNull() == null) {
                val episode = value.getOrThrow() as Episode
                viewModel.uiState.update {
                    it.copy(
                        episodeToPlayFromLink = episode,
                    )
                }
                viewModel.assetId = episode.showId
                viewModel.autoStart = true
                viewModel.loadContent()
            } else {
                // A failed link lookup ends loading in the error state, and Unit is still emitted
                // below.
                viewModel.uiState.update { uiState -> uiState.copy(isLoading = false, isError = true) }
            }
            collector.emit(Unit)
        }
    }
}
