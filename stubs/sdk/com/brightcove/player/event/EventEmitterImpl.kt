// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.event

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

    override fun emit(eventType: String, properties: Map<String, Any>) {
        val event = Event(eventType, HashMap(properties))
        listeners[eventType]?.values?.toList()?.forEach { it.processEvent(event) }
    }
}
