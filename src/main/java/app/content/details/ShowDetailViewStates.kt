package app.content.details

import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page

/**
 * A copy of the show detail state with the named fields replaced, as EpisodeViewModel's Kotlin
 * pieces (ContentActionsCollector, ContentTabsCollector, RecommendationsLoader) write it.
 */
fun ShowDetailViewState.copy(
    page: Page = this.page,
    isLoading: Boolean = this.isLoading,
    isError: Boolean = this.isError,
    show: Show = this.show,
    showTrailerWithinMoreTab: Boolean = this.showTrailerWithinMoreTab,
    tabs: List<ContentDetailsTabType> = @Suppress("UNCHECKED_CAST") (this.tabs as List<ContentDetailsTabType>),
    selectedSeason: Season = this.selectedSeason,
    latestWatchedEpisode: Episode? = this.latestWatchedEpisode,
    episodeToPlayFromLink: Episode? = this.episodeToPlayFromLink,
    isDownloadOverMobileDataDialogVisible: Boolean = this.isDownloadOverMobileDataDialogVisible,
    externalUrl: String? = this.externalUrl,
): ShowDetailViewState = ShowDetailViewState(
    page, isLoading, isError, show, showTrailerWithinMoreTab, tabs, selectedSeason,
    latestWatchedEpisode, episodeToPlayFromLink, isDownloadOverMobileDataDialogVisible, externalUrl,
)
