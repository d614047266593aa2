// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

interface EventEmitter {
    /** Registers [listener] for events of [eventType]; returns a token for [off]. */
    fun on(eventType: String, listener: EventListener): Int

    fun off(eventType: String, token: Int)

    /** Sends an event of [eventType] with [properties] to the listeners of that type. */
    fun emit(eventType: String, properties: Map<String, Any>)

    fun emit(eventType: String) = emit(eventType, emptyMap())

    /** Sends an event that asks its listener for an answer: [onResponse] gets the event the listener [respond]s with. */
    fun request(eventType: String, properties: Map<String, Any>, onResponse: (Event) -> Unit)

    /** Answers a requested event (its properties as the listener filled them). */
    fun respond(event: Event)
}
