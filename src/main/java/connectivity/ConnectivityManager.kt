package connectivity

/**
 * The device's network monitor as EpisodeViewModel keeps it; the graph's one is
 * app.connectivity.ConnectivityObserver, through device.ConnectivityManager.
 */
interface ConnectivityManager : ConnectivityMonitor
