/*
 * Connects the app to the Google Cast framework and exposes cast status as a state flow. The
 * constructor checks Play services and, only when they report success, requests the shared
 * CastContext on a background executor, keeping it once the task succeeds. A CastSessionListener
 * writes connection, session and playback changes into state. onResume attaches that listener to
 * the context, the session manager and the current remote media client, and onPause detaches it.
 * loadMedia sends a load request through the current session and reports whether playback started.
 */
package app.cast

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.CastState
import model.LoadResult
import utils.awaitLoad
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CastDelegate(
    context: Context,
) : DefaultLifecycleObserver {
    /**
     * The shared CastContext is created on this single thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * This is public and mutable because CastSessionListener writes into it through update;
     * stateHolder is a read-only view of the same flow.
     */
    val state = MutableStateFlow(CastState.INITIAL)

    val stateHolder: StateFlow<CastState> = state.asStateFlow()

    /** The navigation graph's name for [stateHolder] (the detail screens follow it). */
    val castStateFlow: StateFlow<CastState> get() = stateHolder

    /**
     * This stays null until the getSharedInstance task succeeds, and it stays null if that task
     * fails or Play services are unavailable. Until then loadMedia returns NOT_LOADED and the
     * lifecycle hooks register nothing.
     */
    @JvmField var castContext: CastContext? = null

    init {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)

        if (resultCode == ConnectionResult.SUCCESS) {
            val castContextTask = CastContext.getSharedInstance(context, executor)

            castContextTask.addOnCompleteListener(object : OnCompleteListener<CastContext> {
                override fun onComplete(task: Task<CastContext>) {
                    if (task.isSuccessful) {
                        castContext = task.result
                    }
                }
            })
        } else {
            SentryLogcatAdapter.w(
                "CastDelegate",
                "Google Play Services are not available on the device. Cannot start Cast service.",
            )
        }
    }

    /**
     * It is built after the init block, in declaration order. The same instance is kept so that
     * onPause can remove exactly what onResume added.
     */
    private val sessionListener = CastSessionListener(this)

    suspend fun loadMedia(
        mediaInfo: MediaInfo,
        startPosition: Long,
        autoplay: Boolean,
    ): LoadResult {
        // Without a context, session or remote client nothing can be cast, so the method returns
        // NOT_LOADED without sending a request.
        val castSession = castContext?.sessionManager?.currentCastSession
        val remoteMediaClient = castSession?.remoteMediaClient ?: return LoadResult.NOT_LOADED
        val mediaLoadRequestData =
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setCurrentTime(startPosition)
                .setAutoplay(autoplay)
                .build()

        val result = remoteMediaClient.awaitLoad(mediaLoadRequestData)

        // The session is checked again after the suspension. A load counts only if the session is
        // still connected or connecting, the receiver holds a media session and no media error
        // came back. For example, a session that disconnects while loading yields NOT_LOADED.
        return if ((castSession.isConnected || castSession.isConnecting) &&
            castSession.remoteMediaClient!!.hasMediaSession() && result.mediaError == null
        ) {
            LoadResult.LOADED
        } else {
            LoadResult.NOT_LOADED
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d("VDKCastSession", "ON PAUSE")
        castContext?.removeCastStateListener(sessionListener)
        castContext?.sessionManager?.let {
            it.removeSessionManagerListener(sessionListener, CastSession::class.java)
            it.currentCastSession?.remoteMediaClient?.let { remoteMediaClient ->
                remoteMediaClient.removeProgressListener(sessionListener)
                remoteMediaClient.unregisterCallback(sessionListener)
            }
        }
        // The stored client must be cleared here because setRemoteMediaClient returns early for an
        // unchanged client. Without this, the next onResume would not re-register the callbacks
        // removed above.
        sessionListener.setRemoteMediaClient(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d("VDKCastSession", "ON RESUME")
        castContext?.addCastStateListener(sessionListener)

        castContext?.sessionManager?.let {
            // Removing before adding keeps a single registration across repeated resumes.
            it.removeSessionManagerListener(sessionListener, CastSession::class.java)
            it.addSessionManagerListener(sessionListener, CastSession::class.java)
            val castSession = it.currentCastSession
            sessionListener.setRemoteMediaClient(castSession?.remoteMediaClient)
        }
        castContext?.let {
            // The state listener reports only changes, so the current cast state is pushed once
            // here to seed connectionState.
            sessionListener.onCastStateChanged(it.castState)
        }
    }
}
