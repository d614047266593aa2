/*
 * A Flow that forwards its upstream through a ContentTabsCollector wrapped around the downstream
 * collector. The index chosen at construction selects the collector's mode: 0 keeps mode 0, and
 * any other value uses mode 1.
 */
package app.content.details;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SwitchingFlow implements Flow {
    public final int index;
    public final Flow upstream;
    public final EpisodeViewModel viewModel;

    /**
     * The flow argument comes first here, but index is passed last. Callers must keep this order.
     */
    public SwitchingFlow(Flow flow, EpisodeViewModel episodeViewModel, int index) {
        this.index = index;
        this.upstream = flow;
        this.viewModel = episodeViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int index = this.index;
        Flow flow = this.upstream;
        EpisodeViewModel episodeViewModel = this.viewModel;
        switch (index) {
            case 0:
                Object collect = flow.collect(new ContentTabsCollector(flowCollector, episodeViewModel, 0), continuation);
                // The suspension marker passes through unchanged so the caller can suspend. Any
                // other completion value is replaced by Unit, so collect returns either Unit or
                // COROUTINE_SUSPENDED.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = unit;
                }
                return collect;
            default:
                Object collect2 = flow.collect(new ContentTabsCollector(flowCollector, episodeViewModel, 1), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = unit;
                }
                return collect2;
        }
    }
}
