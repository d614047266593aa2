/*
 * Starts playback as soon as a MediaPlayer reports that it is prepared.
 */
package app.ui.player;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
