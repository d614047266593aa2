package mobile.feature.player.brightcove

import app.systemui.AppTheme
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import app.compose.ComposeActivityUtil
import app.player.event.PlayerEvent
import app.player.ui.PlayerBaseActivity
import app.player.ui.PlayerCreatedLaunchBlock
import app.player.ui.PlayerEventHandler
import app.player.ui.PlayerEventListener
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.ima.GoogleIMAEventType
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import app.player.ui.PlayerViewModel
import app.player.ui.PlayerController
import app.player.ui.CaptionSelectionHandler
import com.brightcove.player.mediacontroller.ShowHideController
import kotlinx.coroutines.Dispatchers
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import playback.AccessRequired
import playback.BehindLiveWindow
import playback.NoConnection
import playback.PlaybackFinished
import playback.GeoBlocked
import playback.LicenseMissing
import playback.LivePlaybackFailed
import playback.Loaded
import playback.Loading
import playback.PlaybackError
import playback.PlaybackFailed
import playback.PlaybackStatus
import playback.PlaybackUndefined
import tv.app1001.android.R

/**
 * The player screen. The app starts it with `Intent(activity, PlayerActivity::class.java)` (the
 * class named by the manifest's application meta-data `mobile.player.intent.LAUNCH`) and the extras
 * `KEY_ARG_MEDIA` (the Media to play) and `KEY_ARG_THEME` (a HashMap of the theme's colours), which
 * its PlayerViewModel reads from its SavedStateHandle. The view model loads the media's video from
 * the Brightcove catalog; the loaded video plays on the Brightcove video view, whose events (play,
 * progress, pause, completed, error) drive the view model back: the watched progress is saved.
 */
@AndroidEntryPoint
class PlayerActivity : PlayerBaseActivity() {
    val viewModel: PlayerViewModel by viewModels()

    /** The video view's event emitter (set in onCreate). */
    lateinit var eventEmitter: EventEmitter

    private lateinit var videoView: BaseVideoView

    /** Builds the ads requests (PlayerEventListener's ads branch). */
    @JvmField val imaSdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

    /** The IMA plugin over the video view (set by [enableAds]). */
    var googleImaComponent: GoogleIMAComponent? = null

    /** The media controller over the video view: it draws the controls, shows them and hides them (set in onCreate). */
    lateinit var mediaController: PlayerController

    /** What the controls show, refreshed from the video view by [updateControls]. */
    private val controls = MutableStateFlow(Controls())

    private data class Controls(val isPlaying: Boolean = false, val positionMs: Long = 0L, val durationMs: Long = 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = BrightcoveExoPlayerVideoView(this)
        videoView = view
        baseVideoView = view
        eventEmitter = view.eventEmitter
        super.onCreate(savedInstanceState)
        // The view model is built here, before any coroutine of the activity runs: its construction
        // reads the stored preferences with runBlocking, which runs the main thread's queued coroutines
        // meanwhile, and one that read the view model then would build a second one.
        listenToPlayer(viewModel)
        mediaController = PlayerController(Dispatchers.Main, viewModel.stateFlow, view)
        enableAds(this)
        lifecycleScope.launch { PlayerCreatedLaunchBlock(this@PlayerActivity) }
        ComposeActivityUtil.setComposeContent(this) { AppTheme { PlayerView(this) } }
    }

    /** The video view's events, as PlayerEventListener and the player's event collector handle them. */
    private fun listenToPlayer(viewModel: PlayerViewModel) {
        // PlayerEventListener: the screen stays on while playing (types 2 and 1), and the ads of each video
        // are requested as its ads branch rules (the IMA plugin's ads request).
        eventEmitter.on(EventType.DID_PLAY, PlayerEventListener(this, 2))
        for (type in listOf(EventType.DID_PAUSE, EventType.COMPLETED)) eventEmitter.on(type, PlayerEventListener(this, 1))
        eventEmitter.on(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO, PlayerEventListener(this, 12))
        eventEmitter.on(EventType.DID_PLAY) { updateControls(this) }
        eventEmitter.on(EventType.PROGRESS) { event ->
            viewModel.playheadListener.processEvent(event)
            updateControls(this)
            reportProgress()
        }
        eventEmitter.on(EventType.DID_PAUSE) {
            updateControls(this)
            reportProgress()
        }
        eventEmitter.on(EventType.SEEK_TO) { viewModel.handleEvent(PlayerEvent.Seek(true)) }
        eventEmitter.on(EventType.DID_SEEK_TO) { viewModel.handleEvent(PlayerEvent.Seek(false)) }
        eventEmitter.on(EventType.COMPLETED) {
            updateControls(this)
            reportProgress()
            viewModel.handleEvent(PlayerEvent.Ended)
        }
        eventEmitter.on(EventType.ERROR) { event: Event ->
            updateControls(this)
            viewModel.handleEvent(PlayerEvent.Error(IllegalStateException(event.properties["errorMessage"]?.toString())))
        }
        // PlayerEventHandler's codes: completed (the next media), play, pause, seeking, a new video (its
        // countdown ends), the error mapping, the playhead (skip intro and the next-episode countdown
        // from the video's cue points), the subtitle and audio tracks, seeked, the controls shown and hidden.
        for ((type, code) in listOf(
            EventType.COMPLETED to 0, EventType.DID_PLAY to 1, EventType.DID_PAUSE to 2, EventType.SEEK_TO to 3,
            EventType.DID_SET_VIDEO to 5, EventType.ERROR to 7, EventType.PROGRESS to 11, EventType.CAPTIONS_LANGUAGES to 17,
            EventType.AUDIO_TRACKS to 18, EventType.DID_SEEK_TO to 19,
            ShowHideController.DID_SHOW_MEDIA_CONTROLS to 15, ShowHideController.DID_HIDE_MEDIA_CONTROLS to 16,
        )) {
            eventEmitter.on(type, PlayerEventHandler(viewModel, code))
        }
    }

    /** The playhead goes to the view model, which saves it as the watched progress (not for live streams). */
    private fun reportProgress() {
        if (videoView.durationLong > 0) {
            viewModel.handleEvent(PlayerEvent.Progress(videoView.currentPositionLong, videoView.durationLong))
        }
    }

    /** Plays [video]: added to the playlist when it isn't the current one, from the media's watched position. */
    fun play(video: Video) {
        if (videoView.currentVideo?.id != video.id) {
            videoView.add(video)
            videoView.setCurrentIndex(videoView.playback.playlist.size - 1)
            val watched = viewModel.state.value.media?.watchedPosition ?: 0L
            if (watched > 0L && watched < videoView.durationLong) videoView.seekTo(watched)
        }
        videoView.start()
    }

    companion object {
        /** Read by the player's listeners before each action (its value is not used). */
        @JvmField val initialValue = 0

        /** The activity's video view. */
        @JvmStatic
        fun getBaseVideoView(activity: PlayerActivity): BaseVideoView = activity.videoView

        /** Starts the video (PlayerEventListener's types 8 and 9). */
        @JvmStatic
        fun startVideo(activity: PlayerActivity) = activity.videoView.start()

        @JvmStatic
        fun startPlayer(activity: PlayerActivity) = activity.videoView.start()

        /** Pauses and saves the playhead as the watched progress (type 7). */
        @JvmStatic
        fun pauseAndReportPosition(activity: PlayerActivity) {
            activity.videoView.pause()
            activity.reportProgress()
        }

        /** Moves to the media's watched position (type 4). */
        @JvmStatic
        fun seekToWatchedPosition(activity: PlayerActivity) {
            val watched = activity.viewModel.state.value.media?.watchedPosition ?: 0L
            if (watched > 0L) activity.videoView.seekTo(watched)
        }

        /** Sets up the IMA plugin over the video view (type 5). */
        @JvmStatic
        fun enableAds(activity: PlayerActivity) {
            activity.googleImaComponent = GoogleIMAComponent(activity.videoView, activity.eventEmitter)
        }

        /** The tracks of the stream (type 0): the stand-in video view has no renderer, so it reports none. */
        @JvmStatic
        fun reportTrackInfo(activity: PlayerActivity) = activity.viewModel.handleEvent(PlayerEvent.Tracks(null))

        /** Type 3: the stand-in video view has no ExoPlayer bandwidth meter to listen to. */
        @JvmStatic
        fun addBandwidthListener(activity: PlayerActivity) = Unit

        /** Type 6: the stand-in video view plays no DRM stream, so no licence request takes headers. */
        @JvmStatic
        fun applyDrmHeaders(activity: PlayerActivity) = Unit

        /** The activity's video view. */
        @JvmStatic
        fun videoView(activity: PlayerActivity): BaseVideoView = activity.videoView

        /** Refreshes the controls from the video view (play state, position, duration). */
        @JvmStatic
        fun updateControls(activity: PlayerActivity) {
            val view = activity.videoView
            activity.controls.value = Controls(view.isPlaying, view.currentPositionLong, view.durationLong)
        }
    }

    /**
     * The plainest working player view; stands for app/player/ui/PlayerScreenContent.kt (PlayerScreen,
     * with PlayerOverlayContent's top bar, and the skip-intro button and next-episode countdown of
     * app/ui/player/ComposeLambda and app/transition/ScreenOverlayLambda) until those compile. The
     * playback controls are the media controller's (PlayerController, over the video view); the top
     * bar's close and subtitles show with them. A tap on the video is the video view's click.
     */
    @Composable
    private fun PlayerView(activity: PlayerActivity) {
        val state by activity.viewModel.stateFlow.collectAsState()
        val status by activity.viewModel.loadingStateFlow.collectAsState()
        val view = videoView(activity)
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(factory = { view }, modifier = Modifier.fillMaxSize().clickable { view.performClick() }.testTag("player_video"))
            if (state.areControlsVisible) {
                Button(onClick = { activity.finish() }, modifier = Modifier.align(Alignment.TopStart).padding(12.dp).testTag("player_close")) {
                    Text(stringResource(R.string.player_close))
                }
            }
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
                Text(state.media?.asset?.displayTitle.orEmpty(), color = Color.White)
                val message = statusMessage(status) ?: R.string.player_error.takeIf { state.isErrorVisible }
                if (message != null) {
                    Text(stringResource(message), color = Color.White, modifier = Modifier.testTag("player_status"))
                }
                if (status !is Loaded && status !is Loading || state.isErrorVisible) {
                    Button(onClick = { activity.viewModel.handleEvent(PlayerEvent.Refresh) }, modifier = Modifier.testTag("player_retry")) {
                        Text(stringResource(R.string.player_retry))
                    }
                }
                if (state.skipIntroButtonVisibility) {
                    Button(onClick = { view.seekTo(state.introEndTimeMs) }, modifier = Modifier.testTag("player_screen_skip_intro")) {
                        Text(stringResource(R.string.skipIntroText))
                    }
                }
                if (state.nextEpisodeCounterVisibility) {
                    Row(Modifier.testTag("player_next_episode")) {
                        Text(stringResource(R.string.next_episode_in), color = Color.White)
                        Text(" ${state.countdownSeconds}", color = Color.White)
                    }
                }
                if (state.isTrackSelectionVisible) TrackSelection(activity, state)
                if (state.areControlsVisible) {
                    // The subtitles button pauses and opens the track selection (PlayerEvent.Subtitles).
                    Button(onClick = {
                        view.pause()
                        activity.viewModel.handleEvent(PlayerEvent.Subtitles(true))
                    }, modifier = Modifier.testTag("player_settings")) {
                        Text(stringResource(R.string.player_subtitles))
                    }
                }
            }
        }
    }

    /**
     * The track selection: the subtitle tracks (Off is -1, as CaptionSelectionHandler numbers them) and
     * the audio tracks of the state. A subtitle choice goes through CaptionSelectionHandler (the video
     * view's captions, then the view model's PlayerEvent.Ready, which closes the selection, and playback
     * resumes); an audio choice goes to the view model as PlayerEvent.Ready and playback resumes.
     */
    @Composable
    private fun TrackSelection(activity: PlayerActivity, state: app.player.ui.PlayerState) {
        @Composable
        fun Choice(text: String, selected: Boolean, tag: String, onClick: () -> Unit) =
            Button(onClick = onClick, modifier = Modifier.testTag(tag)) {
                Text(if (selected) "• $text" else text)
            }
        val onCaption = CaptionSelectionHandler(activity, activity.viewModel::handleEvent)
        Column(Modifier.testTag("player_track_selection")) {
            Text(stringResource(R.string.player_subtitles), color = Color.White)
            Row {
                val off = stringResource(R.string.player_captions_off)
                (listOf(off) + state.subtitleTracks).forEachIndexed { i, name ->
                    Choice(name, state.selectedSubtitleTrackIndex == i - 1, "player_subtitle_${i - 1}") { onCaption(i - 1) }
                }
            }
            if (state.audioTrackNames.isNotEmpty()) {
                Text(stringResource(R.string.player_audio), color = Color.White)
                Row {
                    state.audioTrackNames.forEachIndexed { i, name ->
                        Choice(name, state.selectedAudioTrackIndex == i, "player_audio_$i") {
                            activity.viewModel.handleEvent(PlayerEvent.Ready(audioTrackIndex = i))
                            videoView(activity).start()
                        }
                    }
                }
            }
        }
    }

    private fun statusMessage(status: PlaybackStatus): Int? = when (status) {
        Loading -> R.string.player_loading
        is Loaded -> null
        GeoBlocked -> R.string.player_geo_blocked
        AccessRequired -> R.string.player_sign_in_required
        LivePlaybackFailed -> R.string.player_live_failed
        LicenseMissing -> R.string.player_license_missing
        NoConnection -> R.string.player_no_connection
        PlaybackFinished -> null
        PlaybackFailed, PlaybackError, PlaybackUndefined, BehindLiveWindow -> R.string.player_error
    }
}
