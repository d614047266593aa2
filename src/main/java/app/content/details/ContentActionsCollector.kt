/*
 * Turns a season's episode result into detail-screen state. On success it stores the episodes in
 * the selected season, picks the episode to resume, then rebuilds the action buttons. On failure
 * it only resets the selected season. The uiState update must run first, because the actions block
 * then reads viewModel.uiState.value to get the show and the chosen episode. The actions depend on
 * the show's premium content type, the package type, login state, the coming-soon flag and
 * autoPlay, all read from the shared EpisodeViewModel.
 */
package app.content.details

import details.viewstate.ActionsViewState
import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import kotlinx.coroutines.flow.update

/**
 * The constructor season is written only on failure; on success the lambda's local season, built
 * from the current state, shadows it.
 */
internal class ContentActionsCollector(
    private val viewModel: EpisodeViewModel,
    private val season: Season,
) {
    /**
     * A failed Result never throws here, since getOrThrow is reached only after exceptionOrNull
     * returned null.
     */
    suspend fun emit(result: Result<List<Episode>>) {
        if (result.exceptionOrNull() == null) {
            val episodesOfCurrentSeason = result.getOrThrow()
            viewModel.uiState.update { currentState ->
                val season = currentState.selectedSeason.copy(episodes = episodesOfCurrentSeason)
                // Picks the episode matching viewModel.episodeId first. Otherwise it takes the
                // most recently watched episode with progress, then the first episode. An empty
                // list leaves no episode selected.
                val latestWatchedEpisode = episodesOfCurrentSeason.find { it.id == viewModel.episodeId }
                    ?: episodesOfCurrentSeason
                        .filter { it.watchedPosition > 0 }
                        .maxByOrNull { it.lastWatchedAt }
                    ?: episodesOfCurrentSeason.firstOrNull()

                currentState.copy(
                    selectedSeason = season,
                    latestWatchedEpisode = latestWatchedEpisode
                )
            }

            viewModel.actionsState.update {
                val actions = buildList {
                    val show = viewModel.uiState.value.show
                    val latestWatchedEpisode = viewModel.uiState.value.latestWatchedEpisode
                    // Package type and content type decide whether playback is allowed; this is
                    // consulted only in the non-free branch below.
                    val canPlayDataManager = canPlay(
                        packageType = viewModel.packageType.value,
                        contentType = show.premiumContentType
                    )
                    // Free content that is already released skips every entitlement check, while
                    // coming-soon free content falls through to the when below.
                    val isRemoteContent = show.premiumContentType.isFree() && !show.isComingSoonContent
                    if (isRemoteContent) {
                        // Guests watching free content get one WatchForFree action in place of
                        // Play and the episode picker.
                        if (viewModel.baseState.value.isLoggedIn) {
                            add(
                                Action.Play(
                                    episode = latestWatchedEpisode,
                                    isCta = latestWatchedEpisode != null
                                )
                            )
                            add(
                                Action.SeasonAndEpisode(
                                    episode = latestWatchedEpisode,
                                )
                            )
                        } else {
                            add(Action.WatchForFree)
                        }
                    } else {
                        // The first matching branch wins. A viewer on a free package opening paid
                        // content gets only Subscribe, even for OSN or TOD shows. A paid viewer
                        // allowed to play a coming-soon show that is neither OSN nor TOD matches
                        // no branch and gets no play actions.
                        when {
                            viewModel.packageType.value.isFree() -> {
                                add(Action.Subscribe)
                            }
                            !canPlayDataManager -> {
                                add(Action.RestrictedContentPlay)
                            }
                            // OSN and TOD shows get an external-play action carrying the provider
                            // type and the show's URL instead of Play.
                            show.premiumContentType.isOsn() -> {
                                add(
                                    Action.ExternalContentPlay(
                                        ContentProviderMetadata(
                                            contentProviderType = ContentProviderType.OSN,
                                            externalUrl = show.externalUrl
                                        )
                                    )
                                )
                            }
                            show.premiumContentType.isTod() -> {
                                add(
                                    Action.ExternalContentPlay(
                                        ContentProviderMetadata(
                                            contentProviderType = ContentProviderType.TOD,
                                            externalUrl = show.externalUrl
                                        )
                                    )
                                )
                            }
                            !show.isComingSoonContent -> {
                                add(
                                    Action.Play(
                                        episode = latestWatchedEpisode,
                                        isCta = latestWatchedEpisode != null
                                    )
                                )
                                add(
                                    Action.SeasonAndEpisode(
                                        episode = latestWatchedEpisode,
                                    )
                                )
                            }
                        }
                    }
                    // The trailer action is appended after any play actions, whichever branch ran.
                    if (viewModel.autoPlay) {
                        add(
                            Action.PlayTrailer(
                                show = show,
                                isCta = true,
                            )
                        )
                    }
                    // Coming-soon shows get neither Favorite nor Share.
                    if (!viewModel.uiState.value.show.isComingSoonContent) {
                        add(
                            Action.Favorite(
                                show = show,
                                isFavorite = show.isFavorite
                            )
                        )
                        add(
                            Action.Share(
                                show = show,
                            )
                        )
                    }
                }
                ActionsViewState(actions)
            }
        } else {
            // On failure selectedSeason becomes the constructor season as given, while
            // latestWatchedEpisode and actionsState keep their previous values.
            viewModel.uiState.update {
                it.copy(
                    selectedSeason = season,
                )
            }
        }
    }
}
