package app.player.ui;

import android.view.View;
import android.view.Window;

import app.flow.FlowCollector;
import cast.CastState;
import cast.CastStatus;
import checks.Equality;
import continuations.Continuation;
import continuations.ControlsLayoutKt;
import core.Unit;
import mobile.feature.player.brightcove.PlayerActivity;
import uiutils.ComposeFunctions;

/**
 * Collector for the player activity. caseIndex 0 expects CastState values, and any other index
 * expects PlayerState values.
 */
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

                // A cast video is started only when the status is connected and there is a
                // session. Every such emission launches its own coroutine.
                if (state.status == CastStatus.CONNECTED && state.session != null) {
                    ControlsLayoutKt.launch(ComposeFunctions.lifecycleScope(activity), null, 0,
                            new CastVideoCoroutine(activity, null), 3);
                }
            }
            break;

            default: {
                PlayerState state = (PlayerState) value;

                Window window = activity.getWindow();
                View decor = window.getDecorView();

                // Only the exact code "ar" switches to right-to-left (1 is LAYOUT_DIRECTION_RTL).
                // Any other string, including region-tagged forms, gets left-to-right (0).
                int direction = Equality.areEqual(state.localeCode, "ar") ? 1 : 0;
                decor.setLayoutDirection(direction);
            }
            break;
        }

        return unit;
    }
}
