// Stand-in for the Brightcove IMA plugin's resources (not served by any registry): the ids the app looks up.
@file:Suppress("ClassName")
package com.brightcove.ima

object R {
    object id {
        /** The media controller's seek bar (in the app's custom_media_controller layout). */
        @JvmField val seek_bar = tv.app1001.android.R.id.seek_bar
    }
}
