package app.account;

import wf.a0_2;

/**
 * Wraps upstream so that every value passes through a PackageTypeFilterCollector; index 0 builds
 * variant 0, and any other index builds variant 1.
 */
public final class LogoutFlowCollector implements dj.g_2 {
    public final int                   index;
    public final dj.g_2                upstream;
    public final SettingsViewModel transform;

    public LogoutFlowCollector(dj.g_2 flow, SettingsViewModel settingsViewModel, int i) {
        this.index     = i;
        this.upstream  = flow;
        this.transform = settingsViewModel;
    }

    @Override
    public final Object collect(dj.h_2 collector, ag.d_2 continuation) {
        Object obj;
        Object unit = a0_2.a;
        int   i    = this.index;
        dj.g_2 flow = this.upstream;
        SettingsViewModel settingsViewModel = this.transform;
        switch (i) {
            case 0:
                obj = flow.collect(new PackageTypeFilterCollector(collector, settingsViewModel, 0), continuation);
                // The suspension marker is passed back unchanged so the caller suspends; any other
                // result completes with unit.
                if (obj != bg.a.COROUTINE_SUSPENDED) {
                    break;
                }
                return obj;
            default:
                obj = flow.collect(new PackageTypeFilterCollector(collector, settingsViewModel, 1), continuation);
                if (obj != bg.a.COROUTINE_SUSPENDED) {
                    break;
                }
                return obj;
        }
        return unit;
    }
}
