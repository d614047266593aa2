/*
 * Coroutine body that mutes the music stream while a muted ad plays and restores the volume
 * afterwards. The current player state decides which branch runs. volumeController holds the
 * volume saved before muting, so the mute and restore branches depend on each other across runs.
 */
package app.player.ui;

import android.media.AudioManager;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VolumeSyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioManager audioManager;
    public final State playerState;
    public final MutableIntState volumeController;

    public VolumeSyncSuspendLambda(AudioManager audioManager,
                                   State playerState,
                                   MutableIntState volumeController,
                                   Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
        this.playerState = playerState;
        this.volumeController = volumeController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. The copy shares the same audio manager and state holders
        // as this instance.
        return new VolumeSyncSuspendLambda(audioManager, playerState, volumeController, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body directly on a fresh copy. The body has no suspension point, so Unit is
        // returned straight away.
        VolumeSyncSuspendLambda lambda = (VolumeSyncSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Unit unit = Unit.INSTANCE;

        State flow = playerState;
        PlayerState state = (PlayerState) flow.getValue();

        // Muting needs both adMute and adPlaying to be true; if either is false, the restore
        // branch runs.
        boolean shouldMute = state.adMute && ((PlayerState) flow.getValue()).adPlaying;

        MutableIntState controller_1 = volumeController;

        AudioManager manager = audioManager;

        if (shouldMute) {

            // Stream 3 is AudioManager.STREAM_MUSIC. For example, at volume 7 a muted ad stores 7
            // in volumeController and sets the stream to 0. Flags of 0 mean no volume UI is shown.
            int currentVolume = manager.getStreamVolume(3);

            MutableIntState controller = controller_1;
            controller.setIntValue(currentVolume);

            manager.setStreamVolume(3, 0, 0);

        } else {

            MutableIntState controller = controller_1;
            // Restores whatever volume was last saved, so after the example above the stream
            // returns to 7. If nothing was muted before, the initial value of volumeController is
            // applied.
            int savedVolume = controller.getIntValue();

            manager.setStreamVolume(3, savedVolume, 0);
        }

        return unit;
    }
}
