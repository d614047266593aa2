/*
 * Applies the outcome of loading a channel and its program to the view model's uiState. invoke
 * unwraps the incoming core.Result, builds a fresh instance through create, and runs
 * invokeSuspend. invokeSuspend updates uiState with a compare-and-set loop and never suspends.
 */
package app.page.viewmodel;

import app1001.common.domain.model.Channel;
import app1001.common.domain.model.Program;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
public final class ChannelStateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object value;
    public final PageViewModel viewModel;
    
    public ChannelStateUpdateLambda(final PageViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final ChannelStateUpdateLambda channelStateUpdateLambda = new ChannelStateUpdateLambda(this.viewModel, continuation);
        channelStateUpdateLambda.value = value;
        return channelStateUpdateLambda;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The value is rewrapped in a new core.Result, which invokeSuspend unwraps again before
        // testing it for failure.
        final Object value = ((core.Result)o).value;
        final ChannelStateUpdateLambda channelStateUpdateLambda = (ChannelStateUpdateLambda)this.create(new core.Result(value), (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        channelStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Object value = ((core.Result)this.value).value;
        final MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        PageState pageState;
        do {
            current = uiState.getValue();
            final PageState previous = (PageState)current;
            // A successful result carries the channel and its program; a failure only raises the error flag.
            if (!(value instanceof kotlin.Result.Failure)) {
                final Pair pair = (Pair)value;
                // On success, the pair's first element becomes the channel and its second the
                // program, laid over the previous state by PageState.copy.
                pageState = PageState.copy(previous, null, false, false, (Channel)pair.getFirst(), (Program)pair.getSecond(), 1);
            }
            else {
                pageState = PageState.copy(previous, null, false, true, null, null, 25);
            }
        } while (!uiState.compareAndSet(current, pageState));
        return Unit.INSTANCE;
    }
}
