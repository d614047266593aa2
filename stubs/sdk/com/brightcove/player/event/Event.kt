// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

/** One player event: its type and the properties sent with it. */
open class Event(val type: String, val properties: MutableMap<String, Any> = HashMap()) {
    override fun toString(): String = "Event(type=$type, properties=$properties)"
}
