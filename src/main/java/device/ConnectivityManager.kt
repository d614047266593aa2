package device

import connectivity.NetworkStatus

/**
 * Answers whether the device is online at the moment of the call.
 */
fun interface ConnectivityManager : connectivity.ConnectivityManager {
    fun currentStatus(): NetworkStatus
}
