/*
 * Flow that wraps an upstream flow for a PlayerViewModel. Each collect wraps the downstream
 * collector in a ShowTitleCollector built with the owner and a mode of 0, 1 or 2, then collects
 * upstream into it. Nothing runs until collect is called, and every call creates a new wrapper.
 */
package app.player.ui;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlowCollector implements Flow {
    public final int caseIndex;
    public final Flow upstream;
    public final PlayerViewModel owner;

    public SwitchingFlowCollector(Flow upstream, PlayerViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {

        Object unit = Unit.INSTANCE;

        int caseIndex = this.caseIndex;
        Flow upstream = this.upstream;
        PlayerViewModel owner = this.owner;

        // Indexes 0 and 1 pass through as given. Any other value, negative ones included, becomes
        // mode 2.
        switch (caseIndex) {

            case 0: {
                Object collected;

                ShowTitleCollector collector = new ShowTitleCollector(flowCollector, owner, 0);

                collected = upstream.collect(collector, continuation);

                // If upstream suspends, the suspension marker is returned so that the caller
                // suspends too. Any other completed result is reported as Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }

            case 1: {
                Object collected;

                ShowTitleCollector collector = new ShowTitleCollector(flowCollector, owner, 1);

                collected = upstream.collect(collector, continuation);

                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }

            default: {
                Object collected;

                ShowTitleCollector collector = new ShowTitleCollector(flowCollector, owner, 2);

                collected = upstream.collect(collector, continuation);

                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
        }
    }
}
