package app.player.ui;

import jg.Function2;

/**
 * Writes the received String into uiState, leaving the rest of PlayerState as copyWith keeps it.
 */
public final class PlayerStateUpdater extends cg.h_2 implements Function2 {
    public Object input;
    public final PlayerViewModel viewModel;

    public PlayerStateUpdater(PlayerViewModel playerViewModel, ag.d_2 continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final ag.d_2 create(Object value, ag.d_2 continuation) {
        PlayerStateUpdater playerStateUpdater = new PlayerStateUpdater(this.viewModel, continuation);
        playerStateUpdater.input = value;
        return playerStateUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to String, so any other type throws ClassCastException here.
        PlayerStateUpdater playerStateUpdater = (PlayerStateUpdater) create((String) value, (ag.d_2) continuation);
        wf.a0_2 unit = wf.a0_2.a;
        // invokeSuspend never suspends, so Unit is returned directly.
        playerStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bg.a suspended = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(result);
        String text = (String) this.input;
        dj.u1_2 stateFlow = this.viewModel.uiState;
        // Retries with a fresh read until h accepts the new state.
        do {
            Object current = stateFlow.getValue();
            PlayerState playerState = (PlayerState) current;
            if (stateFlow.h(current, PlayerState.copyWith(playerState, 0, 0, 0, false, false, text, 0, 0, null, 0, null, 0, null, null, false, false, false, 0, false, false, false, false, false, false, 0.0d, 0, 0, 0, null, null, null, null, null, false, false, null, null, null, false, false, -65, 4095))) {
                return wf.a0_2.a;
            }
        } while (true);
    }
}
