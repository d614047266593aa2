/*
 * Adapts a MediaPlayer completion callback to a no-argument function, calling onComplete each time
 * playback completes and ignoring which player fired it.
 */
package app.ui.player;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0 onComplete;

    public CompletionListener(Function0 onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.onComplete.invoke();
    }
}
