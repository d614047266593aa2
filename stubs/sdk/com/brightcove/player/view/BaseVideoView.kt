// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
// The renderer is not rebuilt: the view keeps the playlist, the position and the play state, advances
// the position on the main looper's clock while playing and emits the SDK's events through its
// EventEmitter (didSetVideo, captionsLanguages, play/didPlay, progress, pause/didPause, seekTo/didSeekTo,
// completed, error). The stand-in's streams carry one audio rendition, so no audioTracks event is sent.
package com.brightcove.player.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceView
import android.widget.FrameLayout
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video

open class BaseVideoView(context: Context) : FrameLayout(context) {
    val eventEmitter: EventEmitter = EventEmitterImpl()

    /** The playlist and the index of the current video in it. */
    class Playback {
        val playlist: MutableList<Video> = ArrayList()
        var currentIndex: Int = -1
    }

    val playback = Playback()

    val currentVideo: Video? get() = playback.playlist.getOrNull(playback.currentIndex)

    var currentPositionLong: Long = 0L
        private set

    /** The current video's duration in milliseconds; negative for a live stream, 0 without a video. */
    val durationLong: Long get() = currentVideo?.durationLong ?: 0L

    var isPlaying: Boolean = false
        private set

    /** The display of the current video: whether it is a live stream (no duration). */
    inner class VideoDisplay {
        fun isLive(): Boolean = durationLong < 0
    }

    val videoDisplay = VideoDisplay()

    /** The captions: whether they show and the track chosen (the stand-in draws none). */
    private var captionsOn = false
    val isClosedCaptioningEnabled: Boolean get() = captionsOn

    fun setClosedCaptioningEnabled(enabled: Boolean) {
        captionsOn = enabled
    }

    class ClosedCaptioningController {
        /** The chosen captions' index (0 is none, 1 the first track). */
        var selectedIndex: Int = 0
            private set

        fun selectCaptions(index: Int) {
            selectedIndex = index
        }
    }

    val closedCaptioningController = ClosedCaptioningController()

    private val handler = Handler(Looper.getMainLooper())
    private var lastTick = 0L
    private val tick = object : Runnable {
        override fun run() {
            advance()
            if (isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        // The video surface (nothing is rendered on it).
        addView(SurfaceView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Appends [video] to the playlist; the first video becomes the current one. */
    fun add(video: Video) {
        playback.playlist.add(video)
        if (playback.currentIndex < 0) setCurrentIndex(0)
    }

    /** Makes the playlist's video at [index] the current one, from its start, paused. */
    fun setCurrentIndex(index: Int) {
        stopClock()
        playback.currentIndex = index
        currentPositionLong = 0L
        currentVideo?.let { emit(EventType.DID_SET_VIDEO, mapOf("video" to it)) }
        // The video's text tracks (the catalog's text_tracks), by language.
        val tracks = currentVideo?.properties?.get("text_tracks") as? org.json.JSONArray ?: return
        val languages = (0 until tracks.length()).map { tracks.getJSONObject(it).optString("srclang") }.filter { it.isNotEmpty() }
        if (languages.isNotEmpty()) emit(EventType.CAPTIONS_LANGUAGES, mapOf("languages" to languages))
    }

    fun start() {
        val video = currentVideo ?: return
        if (isPlaying) return
        if (video.sourceCollections.values.none { it.sources.isNotEmpty() }) {
            emit(EventType.ERROR, mapOf("video" to video, "errorMessage" to "The video has no playable source"))
            return
        }
        // A finished video starts again from its beginning.
        if (durationLong > 0 && currentPositionLong >= durationLong) currentPositionLong = 0L
        isPlaying = true
        emit(EventType.PLAY, mapOf("video" to video))
        lastTick = SystemClock.uptimeMillis()
        emit(EventType.DID_PLAY, mapOf("video" to video))
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS)
    }

    fun pause() {
        if (!isPlaying) return
        advance()
        if (!isPlaying) return // it completed meanwhile
        stopClock()
        emit(EventType.PAUSE, progressProperties())
        emit(EventType.DID_PAUSE, progressProperties())
    }

    /** Moves the playhead to [positionMs] (kept within the video); the play state is kept. */
    fun seekTo(positionMs: Long) {
        val video = currentVideo ?: return
        val target = if (durationLong > 0) positionMs.coerceIn(0L, durationLong) else positionMs.coerceAtLeast(0L)
        emit(EventType.SEEK_TO, mapOf("video" to video, "seekPosition" to target.toInt(), "seekPositionLong" to target))
        currentPositionLong = target
        lastTick = SystemClock.uptimeMillis()
        emit(EventType.DID_SEEK_TO, mapOf("video" to video, "seekPosition" to target.toInt(), "seekPositionLong" to target))
        emit(EventType.PROGRESS, progressProperties())
    }

    /** Stops the clock without an event (the activity is going away). */
    fun stopPlayback() {
        stopClock()
    }

    private fun stopClock() {
        isPlaying = false
        handler.removeCallbacks(tick)
    }

    private fun advance() {
        if (!isPlaying) return
        val now = SystemClock.uptimeMillis()
        currentPositionLong += now - lastTick
        lastTick = now
        if (durationLong > 0 && currentPositionLong >= durationLong) {
            currentPositionLong = durationLong
            stopClock()
            emit(EventType.PROGRESS, progressProperties())
            emit(EventType.COMPLETED, progressProperties())
        } else {
            emit(EventType.PROGRESS, progressProperties())
        }
    }

    private fun progressProperties(): Map<String, Any> = buildMap {
        put("playheadPosition", currentPositionLong.toInt())
        put("playheadPositionLong", currentPositionLong)
        put("duration", durationLong.toInt())
        put("durationLong", durationLong)
        currentVideo?.let { put("video", it) }
    }

    private fun emit(type: String, properties: Map<String, Any>) = eventEmitter.emit(type, properties)

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
