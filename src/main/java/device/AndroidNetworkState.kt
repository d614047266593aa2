/*
 * Reads the active network's capabilities fresh on every call and derives both the online status
 * and the VPN flag from them, so no state is kept between calls.
 */
package device

import android.net.NetworkCapabilities
import connectivity.Connected
import connectivity.NetworkStatus
import connectivity.NoNetwork

/**
 * Connectivity and VPN state read from Android's ConnectivityManager at the moment of the call.
 */
class AndroidNetworkState(
    private val manager: android.net.ConnectivityManager,
) : ConnectivityManager, VpnDetector {
    private fun capabilities(): NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)

    /**
     * Having no capabilities counts the same as lacking the internet capability, so the answer is
     * NoNetwork.
     */
    override fun currentStatus(): NetworkStatus =
        if (capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) Connected else NoNetwork

    /**
     * Without capabilities this is false.
     */
    override fun isVpnActive(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
