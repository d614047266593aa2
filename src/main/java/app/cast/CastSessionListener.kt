/*
 * Turns Cast framework callbacks into updates of CastDelegate.state, attaching to at most one
 * RemoteMediaClient at a time. Session callbacks decide which client is attached: start and resume
 * attach the session's client, while suspend and end detach it. The attached client's status
 * callbacks rebuild the playback state and media item, and its progress callbacks write position
 * and duration. Cast state changes set connectionState. Each write goes through update with copy,
 * so every callback changes only its own fields and keeps the rest.
 */
package app.cast

import android.util.Log
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import content.ContentType
import com.google.android.gms.cast.CastStatusCodes
import kotlinx.coroutines.flow.update
import model.ConnectionState
import model.MediaItem
import model.PlaybackState

internal class CastSessionListener(
    private val delegate: CastDelegate,
) :
    RemoteMediaClient.Callback(),
    CastStateListener,
    SessionManagerListener<CastSession>,
    RemoteMediaClient.ProgressListener {
    private var remoteMediaClient: RemoteMediaClient? = null
    /**
     * Passing the client that is already attached does nothing. Otherwise the old client's
     * callback and progress listener are removed before the switch. A null argument therefore only
     * detaches.
     */
    fun setRemoteMediaClient(client: RemoteMediaClient?) {
        if (remoteMediaClient == client) {
            return
        }
        remoteMediaClient?.unregisterCallback(this)
        remoteMediaClient?.removeProgressListener(this)
        remoteMediaClient = client
        remoteMediaClient?.let {
            Log.d("VDKCastSession", "setRemoteMediaClient not null")
            it.registerCallback(this)
            // Progress is reported every 1000 ms. The immediate updateMediaState call fills state
            // without waiting for the next status callback.
            it.addProgressListener(this, 1000)
            updateMediaState()
        }
    }

    /**
     * Rebuilds playbackState, mediaItem and the ad and live flags from the client's latest status
     * and media info. Position and duration are left to onProgressUpdated.
     */
    private fun updateMediaState() {
        val client = remoteMediaClient ?: return
        // A missing media status gives a null player state, which falls through to UNKNOWN.
        val playState: Int? = client.mediaStatus?.playerState

        val state =
            when (playState) {
                MediaStatus.PLAYER_STATE_PLAYING -> PlaybackState.PLAYING
                MediaStatus.PLAYER_STATE_PAUSED -> PlaybackState.PAUSED
                MediaStatus.PLAYER_STATE_IDLE ->
                    // An item that finished playing is not reported as idle
                    if (client.mediaStatus?.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        PlaybackState.UNKNOWN
                    } else {
                        PlaybackState.IDLE
                    }
                MediaStatus.PLAYER_STATE_BUFFERING -> PlaybackState.BUFFERING
                MediaStatus.PLAYER_STATE_LOADING -> PlaybackState.LOADING
                else -> PlaybackState.UNKNOWN
            }

        val mediaInfo = client.mediaInfo
        val metadata = mediaInfo?.metadata
        // The item is MediaItem.EMPTY unless both mediaInfo and its metadata are present.
        val mediaItem: MediaItem =
            if (mediaInfo != null && metadata != null) {
                val contentId = client.mediaInfo?.contentId ?: ""

                // Media types without a mapping, such as MEDIA_TYPE_PHOTO, become GENERIC.
                val contentType = when (metadata.mediaType) {
                    MediaMetadata.MEDIA_TYPE_MOVIE -> ContentType.MOVIE
                    MediaMetadata.MEDIA_TYPE_TV_SHOW -> ContentType.TV_SHOW
                    MediaMetadata.MEDIA_TYPE_MUSIC_TRACK -> ContentType.MUSIC
                    else -> ContentType.GENERIC
                }
                val title =
                    metadata.getString(MediaMetadata.KEY_TITLE).orEmpty()
                val subtitle=  metadata.getString(MediaMetadata.KEY_SUBTITLE).orEmpty()
                // Only the first image's URL is used.
                val imageUrl= if (metadata.images.isNotEmpty()) metadata.images.first().url.toString() else ""
                MediaItem(
                    contentId,
                    contentType,
                    title,
                    subtitle,
                    imageUrl
                )
            } else {
                MediaItem.EMPTY
            }
        Log.d(
            "VDKCastSession",
            "updateMediaState mediaStatus: ${client.mediaStatus?.toJson()}",
        )
        // Only the playbackInfo fields set here change; connection and session values written by
        // other callbacks are kept.
        delegate.state.update {
            it.copy(
                playbackInfo = it.playbackInfo.copy(
                    playbackState = state,
                    mediaItem = mediaItem,
                    isPlayingAd = client.isPlayingAd(),
                    isLiveStream = client.isLiveStream(),
                ),

                )
        }
    }

    /**
     * Here CastState means the framework's integer constants, not the model type held in the flow.
     * Values without a mapping become ConnectionState.UNKNOWN.
     */
    override fun onCastStateChanged(state: Int) {
        Log.d("VDKCastSession", "onCastStateChanged $state")
        delegate.state.update {
            it.copy(
                connectionState = when (state) {
                    CastState.CONNECTING -> ConnectionState.CONNECTING
                    CastState.CONNECTED -> ConnectionState.CONNECTED
                    CastState.NOT_CONNECTED -> ConnectionState.NOT_CONNECTED
                    CastState.NO_DEVICES_AVAILABLE -> ConnectionState.NO_DEVICE_AVAILABLE
                    else -> ConnectionState.UNKNOWN
                },
            )
        }
    }

    /**
     * This runs at the 1000 ms interval set in setRemoteMediaClient and writes only position and
     * duration.
     */
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        Log.d(
            "VDKCastSession",
            "onProgressUpdated progressMs: $progressMs durationMs: $durationMs",
        )
        delegate.state.update {
            it.copy(
                playbackInfo = it.playbackInfo.copy(
                    position = progressMs,
                    duration = durationMs
                ),

                )
        }
    }

    /**
     * Clears the session in state and detaches the client, so its later status and progress
     * callbacks no longer reach state.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionEnded. Reason: ${CastStatusCodes.getStatusCodeString(error)}")
        delegate.state.update { it.copy(session = null) }
        setRemoteMediaClient(null)
    }

    override fun onSessionEnding(session: CastSession) {
        Log.d("VDKCastSession", "onSessionEnding")
    }

    /**
     * Failed starts and resumes, like the other in-between callbacks, only log and leave state
     * unchanged.
     */
    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionResumeFailed. Reason: ${CastStatusCodes.getStatusCodeString(error)}")
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Log.d("VDKCastSession", "onSessionResumed. wasSuspended $wasSuspended")
        // Resumed and started sessions are handled the same way: the session is stored and its
        // client attached.
        delegate.state.update { it.copy(session = session) }
        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Log.d("VDKCastSession", "onSessionResuming")
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionStartFailed. Reason: ${CastStatusCodes.getStatusCodeString(error)}")
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        Log.d("VDKCastSession", "onSessionStarted. Session Id: $sessionId")
        delegate.state.update { it.copy(session = session) }
        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionStarting(session: CastSession) {
        Log.d("VDKCastSession", "onSessionStarting")
    }

    /**
     * Unlike onSessionEnded, this keeps the session in state. Only the client is detached, until a
     * resume attaches one again.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) {
        Log.d("VDKCastSession", "onSessionSuspended. Reason: ${CastStatusCodes.getStatusCodeString(reason)}")
        setRemoteMediaClient(null)
    }

    override fun onStatusUpdated() {
        Log.d("VDKCastSession", "onStatusUpdated")
        // Every status change from the attached client rebuilds the media state.
        updateMediaState()
    }
}
