package app.bootstrap;

import mobile.app.Mobile1001Activity;

import jg.Function2;
import loading.LoadingState;
import app.compose2.l3_2;

/**
 * Coroutine block that calls handleLoading only while isLoading is true. A false value does
 * nothing, so this block never clears loading.
 */
public final class ToggleLoadingCollector extends cg.h_2 implements Function2 {
    public final Mobile1001Activity $activity;
    public final l3_2 $statusState;

    public ToggleLoadingCollector(Mobile1001Activity mobile1001Activity, l3_2 stateHolder, ag.d_2 continuation) {
        super(2, continuation);
        this.$activity = mobile1001Activity;
        this.$statusState = stateHolder;
    }

    @Override
    public final ag.d_2 create(Object value, ag.d_2 continuation) {
        // Each run gets a fresh instance holding the same activity and state.
        return new ToggleLoadingCollector(this.$activity, this.$statusState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleLoadingCollector toggleLoadingCollector = (ToggleLoadingCollector) create((aj.f0_2) scope, (ag.d_2) continuation);
        wf.a0_2 unit = wf.a0_2.a;
        toggleLoadingCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(result);
        if (((LoadingState) this.$statusState.getValue()).isLoading) {
            this.$activity.mainViewModel().handleLoading();
        }
        return wf.a0_2.a;
    }
}
