// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.model

/** One playable URL of a video. */
class Source(val url: String?, val deliveryType: DeliveryType, val properties: Map<String, Any> = emptyMap())
