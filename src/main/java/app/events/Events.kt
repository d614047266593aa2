package app.events

// The app's in-process event chain as the graph builds it: a store, the repository over it, the
// dispatcher that writes to it and the observer that follows the dispatcher.

class EventStore

class EventRepository(val store: EventStore)

class EventDispatcher(val repository: EventRepository)

class EventObserver(val dispatcher: EventDispatcher)
