// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.mediacontroller

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The media controller's seek bar (the stand-in's marks no cue points on it). */
class BrightcoveSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    fun clearMarkers() = Unit
}
