// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.util

object StringUtil {
    /** A playhead in milliseconds as h:mm:ss, or m:ss under an hour. */
    @JvmStatic
    fun stringForTime(timeMs: Long): String {
        val s = timeMs.coerceAtLeast(0L) / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
    }
}
