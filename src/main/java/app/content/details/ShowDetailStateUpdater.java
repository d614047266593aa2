/*
 * Merges a show load result and the last watched episode into the show-details state. invoke
 * stores both values in a fresh instance and runs it at once. On success, invokeSuspend rebuilds
 * the action list in actionsState, picks a season, writes the show, season, episode and external
 * URL into uiState, and passes the season to the view model. On failure it only clears loading and
 * sets the error flag. Both state flows are updated through compare-and-set retry loops.
 */
package app.content.details;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;

import di.AppContainer;

import details.viewstate.ActionsViewState;
import details.viewstate.BaseDetailsViewState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import events.EventLambda;

import java.util.Iterator;

import kotlin.jvm.functions.Function3;


import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
public final class ShowDetailStateUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final EpisodeViewModel viewModel;
    /**
     * Set by invoke just before invokeSuspend runs. The result wraps either a Show or a
     * kotlin.Result.Failure.
     */
    public Episode episode;
    public core.Result result;

    public ShowDetailStateUpdater(EpisodeViewModel episodeViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = episodeViewModel;
    }

    /**
     * Takes the unwrapped show result, the last watched episode (which may be null) and a
     * continuation. The show result is wrapped again in core.Result on the new instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object showResult = ((core.Result) obj).value;
        Episode lastEpisode = (Episode) obj2;
        Continuation continuation = (Continuation) obj3;
        ShowDetailStateUpdater showDetailStateUpdater = new ShowDetailStateUpdater(this.viewModel, continuation);
        showDetailStateUpdater.result = new core.Result(showResult);
        showDetailStateUpdater.episode = lastEpisode;
        Unit unit = Unit.INSTANCE;
        showDetailStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object showResult = this.result.value;
        Episode episode2 = this.episode;
        EpisodeViewModel episodeViewModel = this.viewModel;
        MutableStateFlow uiState = episodeViewModel.uiState;
        Object value;
        ShowDetailViewState showDetailViewState;
        // Rebuilds the whole state from a fresh read on each pass, until uiState.h accepts the
        // read value and the new state. Side effects inside this loop, such as autoPlay and
        // selectSeason, run again on every retry; the analytics event is tracked once, after it.
        do {
            value = uiState.getValue();
            ShowDetailViewState currentState = (ShowDetailViewState) value;
            // A Failure stored as the value marks a failed load. Any other value is cast to Show.
            if (!(showResult instanceof kotlin.Result.Failure)) {
                Show show = (Show) showResult;
                // autoPlay is true exactly when the trailer string is non-empty. It controls both
                // the PlayTrailer action and the analytics event after the loop.
                episodeViewModel.autoPlay = show.getTrailer().length() > 0;
                MutableStateFlow actionsState;
                Object currentActions;
                java.util.List actions;
                // The whole list is rebuilt from scratch on each retry. It never reads the old
                // actions, only the show, the login state and the package type.
                do {
                    actionsState = episodeViewModel.actionsState;
                    currentActions = actionsState.getValue();
                    ActionsViewState actionsViewState = (ActionsViewState) currentActions;
                    java.util.List builder = CollectionsKt.createListBuilder();
                    if (show.getPremiumContentType().isFree()) {
                        if (((BaseDetailsViewState) episodeViewModel.detailsState.getValue()).isLoggedIn) {
                            builder.add(new Action.Play(null, false, 2, null));
                            builder.add(new Action.SeasonAndEpisode(null));
                        } else {
                            builder.add(Action.WatchForFree.INSTANCE);
                        }
                    } else {
                        // For paid content the checks run in this order: a free package gives
                        // Subscribe; a package that cannot play this premium type gives
                        // RestrictedContentPlay; OSN and TOD content gives ExternalContentPlay
                        // with the show's external URL; anything else gives Play and
                        // SeasonAndEpisode. Example: a package that can play a show that is
                        // neither OSN nor TOD, with a trailer, yields Play, SeasonAndEpisode,
                        // PlayTrailer, Favorite, Share.
                        StateFlow packageType = episodeViewModel.packageTypeState;
                        if (((PackageType) packageType.getValue()).isFree()) {
                            builder.add(Action.Subscribe.INSTANCE);
                        } else if (!SubscriptionUtilsKt.canPlay((PackageType) packageType.getValue(), show.getPremiumContentType())) {
                            builder.add(Action.RestrictedContentPlay.INSTANCE);
                        } else if (show.getPremiumContentType().isOsn()) {
                            builder.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN, show.getExternalUrl())));
                        } else if (show.getPremiumContentType().isTod()) {
                            builder.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD, show.getExternalUrl())));
                        } else {
                            builder.add(new Action.Play(null, false, 2, null));
                            builder.add(new Action.SeasonAndEpisode(null));
                        }
                    }
                    // PlayTrailer is added after the play actions.
                    if (episodeViewModel.autoPlay) {
                        builder.add(new Action.PlayTrailer(null, false, 2, null));
                    }
                    builder.add(new Action.Favorite(show, show.isFavorite()));
                    builder.add(new Action.Share(show));
                    actions = CollectionsKt.build(builder);
                    Intrinsics.checkNotNullParameter(actions, "actions");
                } while (!actionsState.compareAndSet(currentActions, new ActionsViewState(actions)));
                // A non-empty seasonId on the view model wins. Otherwise a season already in the
                // state is kept, and only an empty selection is replaced.
                String seasonId = episodeViewModel.seasonId;
                Season selectedSeason;
                if (seasonId.length() > 0) {
                    Iterator iterator = ((Iterable) show.getSeasons()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((Season) found).getId(), seasonId));
                    selectedSeason = (Season) found;
                    // An unknown seasonId falls back to the show's first season. If the show has
                    // no seasons, a new Season is built carrying that id, and it still reaches
                    // selectSeason because its id is non-empty.
                    if (selectedSeason == null) {
                        selectedSeason = (Season) CollectionsKt.firstOrNull(show.getSeasons());
                        if (selectedSeason == null) {
                            selectedSeason = new Season(episodeViewModel.seasonId, null, null, null, false, null, show.getPremiumContentType(), null, show.isFamilySafe(), 0, null, null, 0, 7870, null);
                        }
                    }
                } else if (currentState.selectedSeason.getId().length() == 0) {
                    Iterator iterator = ((Iterable) show.getSeasons()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((Season) found).getId(), episode2 != null ? episode2.getSeasonId() : null));
                    selectedSeason = (Season) found;
                    if (selectedSeason == null) {
                        selectedSeason = (Season) CollectionsKt.firstOrNull(show.getSeasons());
                        if (selectedSeason == null) {
                            // This Season has an empty id, so selectSeason is skipped and the
                            // selection stays empty. The next pass then searches again.
                            selectedSeason = new Season("", null, null, null, false, null, show.getPremiumContentType(), null, show.isFamilySafe(), 0, null, null, 0, 7870, null);
                        }
                    }
                } else {
                    selectedSeason = currentState.selectedSeason;
                }
                // Mask 821 keeps page, isError, showTrailerWithinMoreTab, tabs,
                // episodeToPlayFromLink and the dialog flag. It sets isLoading to false and
                // replaces the show, season, latest episode and external URL.
                showDetailViewState = ShowDetailViewState.copy$default(currentState, null, false, false, show, false, null, selectedSeason, episode2, null, false, show.getExternalUrl(), 821);
                if (selectedSeason.getId().length() > 0) {
                    episodeViewModel.selectSeason(selectedSeason);
                }
            } else {
                // Mask 2041 keeps every field except isLoading and isError. The result is a
                // non-loading error state that still holds whatever was shown before.
                showDetailViewState = ShowDetailViewState.copy$default(currentState, null, false, true, null, false, null, null, null, null, false, null, 2041);
            }
        } while (!uiState.compareAndSet(value, showDetailViewState));
        // Runs once, after uiState is committed, and only for a loaded show whose trailer is
        // non-empty.
        if (!(showResult instanceof kotlin.Result.Failure) && episodeViewModel.autoPlay) {
            Analytics analytics = AppContainer.analytics();
            EventLambda event = new EventLambda((Show) showResult, 26);
            ((AnalyticsHub) analytics).track(event);
        }
        return Unit.INSTANCE;
    }
}
