/*
 * Holds a FlowHolder, unchecked for null, for the MediaSessionApi contract; the class defines no
 * methods.
 */
package app.account.usecase;

import android.support.v4.media.session.FlowHolder;
import contract.MediaSessionApi;

public final class SessionMediaController implements MediaSessionApi {

    public final FlowHolder mediaSession;

    public SessionMediaController(FlowHolder mediaSession) {
        this.mediaSession = mediaSession;
    }
}
