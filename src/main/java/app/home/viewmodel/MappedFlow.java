/*
 * Flow adapter that wraps the downstream collector, together with the MainViewModel, in a
 * collector chosen by kind, then collects upstream into that wrapper.
 */
package app.home.viewmodel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import main.MainViewModel;

public final class MappedFlow implements Flow {
    // Selects the collector that wraps the downstream collector.
    public final int kind;
    public final Flow upstream;
    public final MainViewModel viewModel;

    public MappedFlow(Flow flow, MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        Unit unit = Unit.INSTANCE;
        // kind 0 picks SafeModeToggleCollector, and any other value, such as 1 or -3, picks
        // SearchQueryCollector. A new wrapper is built on every collect call, so no collector
        // state is shared between collections.
        switch (this.kind) {
            case 0:
                result = this.upstream.collect(new SafeModeToggleCollector(flowCollector, this.viewModel), continuation);
                break;
            default:
                result = this.upstream.collect(new SearchQueryCollector(flowCollector, this.viewModel), continuation);
                break;
        }
        // If upstream suspended, the suspension marker is passed upward; otherwise collection has
        // finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
