package app.player.ui;

import android.media.AudioManager;

import app.compose2.StateHolder;
import app.compose2.VolumeController;
import app.compose2.VolumeState;
import continuations.Continuation;
import coroutines.CoroutineScope;
import core.Unit;
import functions.Function2;
import results.ResultKt;
import suspending.SuspendLambda;
import suspension.CoroutineSingletons;

/**
 * Mutes the music stream while a muted ad plays and restores the saved level otherwise. One run
 * adjusts the volume once.
 */
public final class VolumeSyncSuspendLambda extends SuspendLambda implements Function2 {

    public final AudioManager audioManager;
    public final StateHolder playerState;
    public final VolumeController volumeController;

    public VolumeSyncSuspendLambda(AudioManager audioManager,
                                   StateHolder playerState,
                                   VolumeController volumeController,
                                   Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
        this.playerState = playerState;
        this.volumeController = volumeController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VolumeSyncSuspendLambda(audioManager, playerState, volumeController, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VolumeSyncSuspendLambda lambda = (VolumeSyncSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body runs straight away on the calling thread and never suspends, so Unit is always
        // returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Unit unit = Unit.INSTANCE;

        StateHolder flow = playerState;
        PlayerState state = (PlayerState) flow.getValue();

        // Muting needs both flags. adMute alone, or an ad playing without adMute, takes the
        // restore branch.
        boolean shouldMute = state.adMute && ((PlayerState) flow.getValue()).adPlaying;

        VolumeController controller_1 = volumeController;

        AudioManager manager = audioManager;

        if (shouldMute) {

            // 3 is AudioManager.STREAM_MUSIC. The current level is saved before muting so the else
            // branch can put it back.
            int currentVolume = manager.getStreamVolume(3);

            VolumeState controller = (VolumeState) controller_1;
            controller.saveVolume(currentVolume);

            // Flags 0 change the volume without showing the system volume UI or playing a sound.
            manager.setStreamVolume(3, 0, 0);

        } else {

            VolumeState controller = (VolumeState) controller_1;
            int savedVolume = controller.getSavedVolume();

            // Restores whatever level was last saved. This branch runs even when no mute happened
            // before.
            manager.setStreamVolume(3, savedVolume, 0);
        }

        return unit;
    }
}
