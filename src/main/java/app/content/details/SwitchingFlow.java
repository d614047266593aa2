package app.content.details;

import ag.d_2;

import app.flow.g_2;
import app.flow.h_2;

import wf.a0_2;

/**
 * Wraps upstream so each collection goes through a ContentTabsCollector whose mode is chosen by
 * index.
 */
public final class SwitchingFlow implements g_2 {
    public final int index;
    public final g_2 upstream;
    public final EpisodeViewModel viewModel;

    public SwitchingFlow(g_2 flow, EpisodeViewModel episodeViewModel, int index) {
        this.index = index;
        this.upstream = flow;
        this.viewModel = episodeViewModel;
    }

    @Override
    public final Object collect(h_2 flowCollector, d_2 continuation) {
        Object unit = a0_2.a;
        int index = this.index;
        g_2 flow = this.upstream;
        EpisodeViewModel episodeViewModel = this.viewModel;
        // Index 0 selects mode 0, and any other index selects mode 1.
        switch (index) {
            case 0:
                Object collect = flow.collect(new ContentTabsCollector(flowCollector, episodeViewModel, 0), continuation);
                // A suspended marker passes through unchanged. Any other result is replaced with
                // unit.
                if (collect != bg.a.COROUTINE_SUSPENDED) {
                    collect = unit;
                }
                return collect;
            default:
                Object collect2 = flow.collect(new ContentTabsCollector(flowCollector, episodeViewModel, 1), continuation);
                if (collect2 != bg.a.COROUTINE_SUSPENDED) {
                    collect2 = unit;
                }
                return collect2;
        }
    }
}
