package app.data

import app.connectivity.ConnectivityObserver
import connectivity.Connected

/** Whether the device is online, for the repositories that fall back to local data. */
class ConnectivityChecker(private val observer: ConnectivityObserver) {
    fun isConnected(): Boolean = observer.currentStatus() == Connected
}

/** Values the repositories keep between requests, in memory. */
class DataCache

/** Reports caught errors to the logs. */
class ErrorReporter
