// Stand-in for the Brightcove IMA plugin (not served by any registry; the ad server and Google's IMA
// SDK are not here): only the members the app calls. For each video the view sets it asks the app for
// its ads requests (ADS_REQUEST_FOR_VIDEO) and keeps the answer; no ad server answers them, so no ad plays.
package com.brightcove.ima

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest

class GoogleIMAComponent(videoView: BaseVideoView, eventEmitter: EventEmitter) {
    /** The ads requests the app gave for the current video (none when it did not answer). */
    var adsRequests: List<AdsRequest> = emptyList()
        private set

    init {
        eventEmitter.on(EventType.DID_SET_VIDEO) { event ->
            adsRequests = emptyList()
            eventEmitter.request(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO, mapOf("video" to event.properties["video"]!!)) { response ->
                @Suppress("UNCHECKED_CAST")
                adsRequests = response.properties["adsRequests"] as? List<AdsRequest> ?: emptyList()
            }
        }
    }

    fun isPlayingAd(): Boolean = false
}

/** The IMA plugin's event types. */
object GoogleIMAEventType {
    const val ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo"
}
