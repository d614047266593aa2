/*
 * Rebuilds the list of actions for a program on a channel and publishes it as an ActionsViewState
 * in the view model's contentState. invoke builds a new instance holding the first argument as the
 * channel, the second as the program and the fourth as the continuation, then runs invokeSuspend
 * at once. invokeSuspend never suspends; it reads the view model's sign-in and access state and
 * chooses the actions from them.
 */
package app.page.viewmodel;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Channel;
import app1001.common.domain.model.Program;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;
import details.viewstate.ActionsViewState;
import details.viewstate.BaseDetailsViewState;
import details.viewstate.DetailsViewModel;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
public final class ActionsStateUpdateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object>
{
    public Channel channel;
    public Program program;
    public final PageViewModel viewModel;
    
    public ActionsStateUpdateLambda(final PageViewModel viewModel, final Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final ActionsStateUpdateLambda actionsStateUpdateLambda = new ActionsStateUpdateLambda(this.viewModel, (Continuation)o4);
        actionsStateUpdateLambda.channel = (Channel)o;
        actionsStateUpdateLambda.program = (Program)o2;
        final Unit unit = Unit.INSTANCE;
        actionsStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Channel channel = this.channel;
        final Program program = this.program;
        final DetailsViewModel viewModel = this.viewModel;
        final MutableStateFlow contentState = viewModel.contentState;
        Object value;
        ListBuilder actions;
        // Compare-and-set loop: if another writer replaces contentState between the read and the
        // set, the list is rebuilt from fresh sign-in and access state and the set is retried.
        do {
            value = contentState.getValue();
            final ListBuilder actionList = new ListBuilder();
            // A free program gives Play and SeasonAndEpisode to a signed-in user, and only
            // WatchForFree otherwise.
            if (program.getPremiumContentType().isFree()) {
                if (((BaseDetailsViewState)viewModel.packageStateFlow.getValue()).isLoggedIn) {
                    actionList.add(new Action.Play(program, true));
                    actionList.add(new Action.SeasonAndEpisode(program));
                }
                else {
                    actionList.add(Action.WatchForFree.INSTANCE);
                }
            }
            else {
                final StateFlow accessState = viewModel.accessState;
                // For paid content the checks run in order. A free package gets Subscribe, and a
                // package that cannot play this content type gets RestrictedContentPlay. OSN or
                // TOD content gets ExternalContentPlay with the program's external URL, and
                // anything else gets Play and SeasonAndEpisode. The provider branches are reached
                // only after canPlay passes.
                if (((PackageType)accessState.getValue()).isFree()) {
                    actionList.add(Action.Subscribe.INSTANCE);
                }
                else if (!SubscriptionUtilsKt.canPlay((PackageType)accessState.getValue(), program.getPremiumContentType())) {
                    actionList.add(Action.RestrictedContentPlay.INSTANCE);
                }
                else if (program.getPremiumContentType().isOsn()) {
                    actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN, program.getExternalUrl())));
                }
                else if (program.getPremiumContentType().isTod()) {
                    actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD, program.getExternalUrl())));
                }
                else {
                    actionList.add(new Action.Play(program, true));
                    actionList.add(new Action.SeasonAndEpisode(program));
                }
            }
            // Favorite and Share end every list; a signed-out user on a free program gets
            // [WatchForFree, Favorite, Share].
            actionList.add(new Action.Favorite(channel, channel.isFavorite()));
            actionList.add(new Action.Share(program));
            actions = (ListBuilder) actionList.build();
        } while (!contentState.compareAndSet(value, new ActionsViewState(actions)));
        return Unit.INSTANCE;
    }
}
