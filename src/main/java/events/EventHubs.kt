package events

import hub.DefaultEventHub

/** Holds the process's event hub. */
object EventHubs {
    private val hub = DefaultEventHub()

    fun current(): Any = hub
}
