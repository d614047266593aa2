// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player

object Sdk {
    @JvmStatic
    fun getVersionName(): String = "stand-in"
}
