/*
 * Runs once for each result that MovieDetailViewModel's movie-details flow emits. It first writes
 * either the movie or an error state into the view model's viewState. It then rebuilds the action
 * list in contentState from the movie it reads back through getStateFlow. Both writes use
 * compareAndSet retry loops, so an update made by someone else between the read and the write
 * makes the step recompute from the newer value instead of overwriting it. invoke runs
 * invokeSuspend directly, which contains no suspending call and returns Unit.
 */
package app.movie;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import details.viewstate.ActionsViewState;
import details.viewstate.BaseDetailsViewState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import lambdas.TrackingLambda;

import kotlin.jvm.functions.Function2;

import di.AppContainer;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import core.Result;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value for this run, set by create and read once by invokeSuspend.
     */
    public Object result;
    public final MovieDetailViewModel viewModel;

    public MovieDetailLoadAction(MovieDetailViewModel movieDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = movieDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each emission gets its own instance, so result always belongs to exactly one run.
        MovieDetailLoadAction action = new MovieDetailLoadAction(this.viewModel, continuation);
        action.result = obj;
        return action;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        Continuation continuation2 = (Continuation) continuation;
        // Rewraps the emitted core.Result's value in a new core.Result; an argument of any other
        // type throws ClassCastException here.
        MovieDetailLoadAction action = (MovieDetailLoadAction) this.create(new Result(((Result)result).value), continuation2);
        Unit unit = Unit.INSTANCE;
        // Called with Unit, so throwOnFailure never throws, and all the work is done before invoke
        // returns.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A kotlin.Result.Failure means the load failed; any other value is cast to Movie below.
        Object obj2 = ((Result) this.result).value;
        MovieDetailViewState state;
        Object previousState;
        MutableStateFlow viewState = viewModel.viewState;
        do {
            previousState = viewState.getValue();
            state = (MovieDetailViewState) previousState;
            if ((obj2 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj2).exception : null) == null) {
                // Mask 49 (1+16+32) keeps the page, the dialog flag and hasSeeAll, puts in the new
                // movie, and leaves both isLoading and isError false.
                state = MovieDetailViewState.copy(state, null, false, (Movie) obj2, false, false, 49);
            } else {
                // Mask 57 builds a fresh state with the EMPTY page, a placeholder movie, isLoading
                // false and isError true, so the previously shown movie is dropped.
                state = new MovieDetailViewState(true, 57);
            }
        } while (!viewState.compareAndSet(previousState, state));
        ActionsViewState croppedState;
        Object previousContent;
        List actions;
        MutableStateFlow contentFlow;
        Movie movie;
        do {
            contentFlow = viewModel.contentState;
            previousContent = contentFlow.getValue();
            croppedState = (ActionsViewState) previousContent;
            // The movie comes from getStateFlow's current value and not from obj2.
            movie = ((MovieDetailViewState) viewModel.getStateFlow().getValue()).movie;
            List actionList = CollectionsKt.createListBuilder();
            // Free content: a logged-in user gets Play, with the login flag passed along (true on
            // this path), and any other user gets WatchForFree.
            if (movie.getPremiumContentType().isFree()) {
                boolean loggedIn = ((BaseDetailsViewState) viewModel.packageStateFlow.getValue()).isLoggedIn;
                if (loggedIn) {
                    actionList.add(new Action.Play(movie, loggedIn));
                } else {
                    actionList.add(Action.WatchForFree.INSTANCE);
                }
            } else {
                // Paid content: a free package gets Subscribe. A package that canPlay accepts gets
                // ExternalContentPlay with the provider type and external URL for either of the
                // two external provider types, and Play otherwise. Every other package gets
                // RestrictedContentPlay.
                StateFlow accessFlow = viewModel.accessState;
                boolean isFreePackage = ((PackageType) accessFlow.getValue()).isFree();
                Action subscribe = Action.Subscribe.INSTANCE;
                if (isFreePackage) {
                    actionList.add(subscribe);
                } else {
                    if (SubscriptionUtilsKt.canPlay((PackageType) accessFlow.getValue(), movie.getPremiumContentType())) {
                        if (movie.getPremiumContentType().isOsn()) {
                            actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN, movie.getExternalUrl())));
                        } else if (movie.getPremiumContentType().isTod()) {
                            actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD, movie.getExternalUrl())));
                        } else {
                            actionList.add(new Action.Play(movie, true));
                        }
                    } else {
                        Action.RestrictedContentPlay rContentPlay = Action.RestrictedContentPlay.INSTANCE;
                        actionList.add(rContentPlay);
                    }
                }
            }
            // The trailer action is added here; its tracking event is sent once after the loop.
            if (movie.getTrailer().length() > 0) {
                actionList.add(new Action.PlayTrailer(movie, true));
            }
            // Favorite and Share end every list, after the optional trailer. For example, a free
            // movie with a logged-out user and a trailer yields WatchForFree, PlayTrailer,
            // Favorite, Share.
            Action.Favorite fResp = new Action.Favorite(movie, movie.isFavorite());
            actionList.add(fResp);
            Action.Share share = new Action.Share(movie);
            actionList.add(share);
            actions = CollectionsKt.build(actionList);
            croppedState.getClass();
            Intrinsics.checkNotNullParameter(actions, "actions");
        } while (!contentFlow.compareAndSet(previousContent, new ActionsViewState(actions)));
        // Sending the event outside the loop means retries of the loop never send it twice.
        if (movie.getTrailer().length() > 0) {
            Analytics analytics = AppContainer.getAnalytics();
            TrackingLambda trackingLambda = new TrackingLambda(movie, 25);
            ((AnalyticsHub) analytics).track(trackingLambda);
        }
        return Unit.INSTANCE;
    }
}
