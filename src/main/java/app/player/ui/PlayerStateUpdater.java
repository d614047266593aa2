/*
 * Coroutine body that writes an incoming string into the view model's uiState. create stores the
 * string in input, invoke builds a fresh instance and runs invokeSuspend once without suspending,
 * and invokeSuspend swaps in a new PlayerState built by PlayerState.copyWith from the current
 * state and that string.
 */
package app.player.ui;

import kotlin.jvm.functions.Function2;

public final class PlayerStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final PlayerViewModel viewModel;

    public PlayerStateUpdater(PlayerViewModel playerViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PlayerStateUpdater playerStateUpdater = new PlayerStateUpdater(this.viewModel, continuation);
        playerStateUpdater.input = value;
        return playerStateUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PlayerStateUpdater playerStateUpdater = (PlayerStateUpdater) create((String) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playerStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failed Result; invoke always passes Unit, so this
        // does not throw on that path.
        kotlin.ResultKt.throwOnFailure(result);
        String text = (String) this.input;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.viewModel.uiState;
        // The state is re-read on every pass, so if another writer changes uiState between the
        // read and compareAndSet, the copy is rebuilt from the newer value and no concurrent
        // update is overwritten.
        do {
            Object current = stateFlow.getValue();
            PlayerState playerState = (PlayerState) current;
            if (stateFlow.compareAndSet(current, PlayerState.copyWith(playerState, 0, 0, 0, false, false, text, 0, 0, null, 0, null, 0, null, null, false, false, false, 0, false, false, false, false, false, false, 0.0d, 0, 0, 0, null, null, null, null, null, false, false, null, null, null, false, false, -65, 4095))) {
                return kotlin.Unit.INSTANCE;
            }
        } while (true);
    }
}
