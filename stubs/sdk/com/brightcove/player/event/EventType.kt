// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

/** Types of the events the video view emits (see com.brightcove.player.view.BaseVideoView). */
object EventType {
    const val DID_SET_VIDEO = "didSetVideo"
    const val PLAY = "play"
    const val DID_PLAY = "didPlay"
    const val PROGRESS = "progress"
    const val PAUSE = "pause"
    const val DID_PAUSE = "didPause"
    const val SEEK_TO = "seekTo"
    const val DID_SEEK_TO = "didSeekTo"
    const val COMPLETED = "completed"
    const val ERROR = "error"
    const val CAPTIONS_LANGUAGES = "captionsLanguages"
    const val AUDIO_TRACKS = "audioTracks"
}
