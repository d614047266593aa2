package tracking

/**
 * The screen tracker the graph injects into the main activity.
 */
interface Tracker
