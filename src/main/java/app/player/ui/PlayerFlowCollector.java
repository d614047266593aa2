/*
 * Collector for two PlayerActivity flows, picked by caseIndex. Index 0 receives cast states and
 * starts video casting; any other index receives player states and sets the window's layout
 * direction. Each emit completes without suspending and returns Unit.
 */
package app.player.ui;

import android.view.View;
import android.view.Window;

import kotlinx.coroutines.flow.FlowCollector;
import cast.CastState;
import cast.CastStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import mobile.feature.player.brightcove.PlayerActivity;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PlayerFlowCollector implements FlowCollector {
    public final int caseIndex;
    public final PlayerActivity activity;

    public PlayerFlowCollector(PlayerActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        Unit unit = Unit.INSTANCE;

        int caseIndex = this.caseIndex;
        PlayerActivity activity = this.activity;

        switch (caseIndex) {

            case 0: {
                CastState state = (CastState) value;

                // Casting starts only when the status is CONNECTED and a session exists. A
                // connection without a session does nothing, and each qualifying emission launches
                // another CastVideoCoroutine on the activity's lifecycle scope.
                if (state.status == CastStatus.CONNECTED && state.session != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CastVideoCoroutine(activity, null));
                }
            }
            break;

            default: {
                PlayerState state = (PlayerState) value;

                Window window = activity.getWindow();
                View decor = window.getDecorView();

                // Only the exact code "ar" gives 1, View.LAYOUT_DIRECTION_RTL. Any other code,
                // null included, gives 0, which is left to right.
                int direction = Intrinsics.areEqual(state.localeCode, "ar") ? 1 : 0;
                decor.setLayoutDirection(direction);
            }
            break;
        }

        return unit;
    }
}
