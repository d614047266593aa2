// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.appcompat

import androidx.appcompat.app.AppCompatActivity
import com.brightcove.player.view.BaseVideoView

/**
 * An activity that hosts [baseVideoView] (set by the subclass in its onCreate) and follows its
 * lifecycle: the video pauses with the activity and stops when it is destroyed.
 */
abstract class BrightcovePlayerActivity : AppCompatActivity() {
    protected var baseVideoView: BaseVideoView? = null

    override fun onPause() {
        super.onPause()
        baseVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        baseVideoView?.stopPlayback()
    }
}
