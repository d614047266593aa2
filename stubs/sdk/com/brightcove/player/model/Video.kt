// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.model

/** A catalog video: its properties (id, name, duration ...), sources by delivery type and cue points. */
class Video(properties: Map<String, Any>, sourceCollections: Set<SourceCollection>, cuePoints: List<CuePoint>) {
    val properties: MutableMap<String, Any> = HashMap(properties)
    val sourceCollections: Map<DeliveryType, SourceCollection> =
        sourceCollections.associateBy { it.deliveryType }
    val cuePoints: MutableList<CuePoint> = ArrayList(cuePoints)

    val id: String? get() = properties["id"] as? String
    val name: String? get() = properties["name"] as? String

    /** The duration in milliseconds (the "duration" property), 0 when absent. */
    val durationLong: Long get() = (properties["duration"] as? Number)?.toLong() ?: 0L
    val duration: Int get() = durationLong.toInt()

    /** Keys of [properties]. */
    object Fields {
        const val DURATION = "duration"
        const val CUSTOM_FIELDS = "customFields"
    }
}
