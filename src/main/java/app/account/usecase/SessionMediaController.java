package app.account.usecase;

import android.support.v4.media.session.m_2;
import contract.MediaSessionApi;

public final class SessionMediaController implements MediaSessionApi {

    public final m_2 mediaSession;

    /**
     * mediaSession is stored without a null check, unlike the repository-backed adapters.
     */
    public SessionMediaController(m_2 mediaSession) {
        this.mediaSession = mediaSession;
    }
}
