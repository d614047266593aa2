package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import connectivity.Connected
import connectivity.NetworkStatus
import connectivity.NoNetwork
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network with internet access, asked at each call. */
class ConnectivityObserver(private val connectivityManager: ConnectivityManager) : device.ConnectivityManager {
    override fun currentStatus(): NetworkStatus {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) Connected else NoNetwork
    }

    /** The status now and after each change of the default network. */
    val status: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(currentStatus()) }
            override fun onLost(network: Network) { trySend(currentStatus()) }
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { trySend(currentStatus()) }
        }
        trySend(currentStatus())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

/** The kind of the active network (Wi-Fi, cellular, ...). */
class NetworkTypeProvider(private val connectivityManager: ConnectivityManager) {
    /** The active network with internet access and its kind, null when there is none. */
    fun connectionState(): NetworkConnection? {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.takeIf { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) } ?: return null
        return NetworkConnection(when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
            else -> ConnectionType.OTHER
        })
    }
}

/** The kinds of network a download rule tells apart (the Wi-Fi-only setting stops downloads on MOBILE). */
enum class ConnectionType { WIFI, MOBILE, ETHERNET, OTHER }

/** A network the device is connected to. */
data class NetworkConnection(val type: ConnectionType)
