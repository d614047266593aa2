// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.view

import android.content.Context

/** The SDK's ExoPlayer-backed video view; the stand-in plays on BaseVideoView's clock. */
class BrightcoveExoPlayerVideoView(context: Context) : BaseVideoView(context)
