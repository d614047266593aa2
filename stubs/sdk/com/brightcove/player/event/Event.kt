// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

/** One player event: its type and the properties sent with it. */
open class Event(val type: String, @JvmField val properties: MutableMap<String, Any> = HashMap()) {
    fun getProperty(key: String): Any? = properties[key]

    fun getLongProperty(key: String): Long = (properties[key] as? Number)?.toLong() ?: 0L

    /** The property as an int; -1 when the event has none. */
    fun getIntegerProperty(key: String): Int = (properties[key] as? Number)?.toInt() ?: -1

    override fun toString(): String = "Event(type=$type, properties=$properties)"
}
