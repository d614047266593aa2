package lifecycle

/**
 * The application's process lifecycle observer, as the main view model receives it.
 */
typealias ApplicationObserver = observers.ApplicationObserver
