// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.edge

import com.brightcove.player.model.Video

/** Answer of [Catalog.findVideoByID]. */
abstract class VideoListener {
    abstract fun onVideo(video: Video)

    open fun onError(errors: List<CatalogError>) {}
}
