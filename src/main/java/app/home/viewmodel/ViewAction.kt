package app.home.viewmodel

/**
 * An action of the main screen, sent to MainViewModel.processEvent.
 */
interface ViewAction

/** The main activity's events are the main screen's actions. */
typealias MainActivityEvent = ViewAction
