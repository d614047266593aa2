/*
 * A Flow whose collection collects the upstream flow through a PackageTypeFilterCollector. That
 * collector is built from the downstream collector, the view model and a mode of 0 or 1, picked by
 * index. SettingsViewModel creates one with index 0 over the subscription type flow and one with
 * index 1 over its billing state flow.
 */
package app.account;

import kotlin.Unit;

public final class LogoutFlowCollector implements kotlinx.coroutines.flow.Flow {
    public final int                   index;
    public final kotlinx.coroutines.flow.Flow                upstream;
    public final SettingsViewModel transform;

    public LogoutFlowCollector(kotlinx.coroutines.flow.Flow flow, SettingsViewModel settingsViewModel, int i) {
        this.index     = i;
        this.upstream  = flow;
        this.transform = settingsViewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object obj;
        Object unit = Unit.INSTANCE;
        int   i    = this.index;
        kotlinx.coroutines.flow.Flow flow = this.upstream;
        SettingsViewModel settingsViewModel = this.transform;
        // Index 0 selects mode 0, and any other index, not only 1, selects mode 1.
        switch (i) {
            case 0:
                obj = flow.collect(new PackageTypeFilterCollector(collector, settingsViewModel, 0), continuation);
                // The suspension marker is passed up unchanged so the caller suspends. Any other
                // result means collection ended, and Unit is returned.
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return obj;
            default:
                obj = flow.collect(new PackageTypeFilterCollector(collector, settingsViewModel, 1), continuation);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return obj;
        }
        return unit;
    }
}
