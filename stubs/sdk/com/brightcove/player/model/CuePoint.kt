// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.model

/** A marker at a position (ms) of a video: an ad break or a code point such as an intro's end. */
class CuePoint(val positionLong: Long, val cuePointType: CuePointType, val properties: Map<String, Any>) {
    val position: Int get() = positionLong.toInt()

    enum class CuePointType { AD, CODE, DATA }
}
