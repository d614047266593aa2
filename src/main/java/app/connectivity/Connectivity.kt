package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import connectivity.Connected
import connectivity.NetworkStatus
import connectivity.NoNetwork

/** Whether the device has a network with internet access, asked at each call. */
class ConnectivityObserver(private val connectivityManager: ConnectivityManager) : device.ConnectivityManager {
    override fun currentStatus(): NetworkStatus {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) Connected else NoNetwork
    }
}

/** The kind of the active network (Wi-Fi, cellular, ...). */
class NetworkTypeProvider(private val connectivityManager: ConnectivityManager)
