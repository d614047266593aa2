// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

/**
 * Delivers events synchronously to their type's listeners in registration order; a respond reaches
 * onResponse only while request is still dispatching.
 */
open class EventEmitterImpl : EventEmitter {
    private val listeners = LinkedHashMap<String, LinkedHashMap<Int, EventListener>>()
    private var nextToken = 0

    override fun on(eventType: String, listener: EventListener): Int {
        val token = nextToken++
        listeners.getOrPut(eventType) { LinkedHashMap() }[token] = listener
        return token
    }

    override fun off(eventType: String, token: Int) {
        listeners[eventType]?.remove(token)
    }

    private val pending = HashMap<Event, (Event) -> Unit>()

    override fun request(eventType: String, properties: Map<String, Any>, onResponse: (Event) -> Unit) {
        val event = Event(eventType, HashMap(properties))
        pending[event] = onResponse
        listeners[eventType]?.values?.toList()?.forEach { it.processEvent(event) }
        pending.remove(event)
    }

    override fun respond(event: Event) {
        pending.remove(event)?.invoke(event)
    }

    override fun emit(eventType: String, properties: Map<String, Any>) {
        val event = Event(eventType, HashMap(properties))
        listeners[eventType]?.values?.toList()?.forEach { it.processEvent(event) }
    }
}
