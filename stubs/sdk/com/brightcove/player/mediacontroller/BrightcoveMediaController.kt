// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
// The media controller inflates its layout over the video view and shows or hides it: on the
// showMediaControls / hideMediaControls events, on a tap of the video view (a tap toggles) and when
// playback starts (it shows); after each it emits didShowMediaControls / didHideMediaControls. Its own
// timed hide is not rebuilt: the app sets the show/hide timeout to 0 and hides the controls itself.
package com.brightcove.player.mediacontroller

import android.view.LayoutInflater
import android.view.View
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

open class BrightcoveMediaController(videoView: BaseVideoView, layout: Int) {
    @JvmField protected val eventEmitter: EventEmitter = videoView.eventEmitter

    /** The inflated controls layout, over the video. */
    private val controls: View = LayoutInflater.from(videoView.context).inflate(layout, videoView, false)

    /** Whether the controls show. */
    var isShowing: Boolean = true
        private set

    /** Whether the user drags the seek bar (the stand-in's seek bar is not dragged). */
    val isDragging: Boolean get() = false

    /** Where the seek bar's range starts, in milliseconds. */
    val seekBarOffsetLong: Long get() = 0L

    init {
        videoView.addView(controls)
        eventEmitter.on(ShowHideController.SHOW_MEDIA_CONTROLS) { show() }
        eventEmitter.on(ShowHideController.HIDE_MEDIA_CONTROLS) { hide() }
        eventEmitter.on(EventType.DID_PLAY) { show() }
        videoView.setOnClickListener { if (isShowing) hide() else show() }
    }

    fun show() {
        isShowing = true
        controls.visibility = View.VISIBLE
        eventEmitter.emit(ShowHideController.DID_SHOW_MEDIA_CONTROLS)
    }

    fun hide() {
        isShowing = false
        controls.visibility = View.GONE
        eventEmitter.emit(ShowHideController.DID_HIDE_MEDIA_CONTROLS)
    }

    fun setCuePointMarkersEnabled(enabled: Boolean) = Unit

    /** The SDK hides the controls this long after they show; 0 turns that off (the stand-in never hides by itself). */
    fun setShowHideTimeout(timeoutMs: Int) = Unit
}

/** The show/hide event types. */
object ShowHideController {
    const val SHOW_MEDIA_CONTROLS = "showMediaControls"
    const val HIDE_MEDIA_CONTROLS = "hideMediaControls"
    const val DID_SHOW_MEDIA_CONTROLS = "didShowMediaControls"
    const val DID_HIDE_MEDIA_CONTROLS = "didHideMediaControls"
}
