// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

/** Receives the events of the types it is registered for. */
fun interface EventListener {
    fun processEvent(event: Event)
}
