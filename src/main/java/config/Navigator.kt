package config

/**
 * Opens the app's screens from outside a composition (deep links, notifications); the graph
 * injects it into the main activity.
 */
interface Navigator
