package connectivity

/**
 * The device's network monitor as the detail view models keep it (MovieDetailViewModel); the
 * graph's one is app.connectivity.ConnectivityObserver, through device.ConnectivityManager.
 */
interface ConnectivityMonitor
