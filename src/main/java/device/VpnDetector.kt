package device

/**
 * Answers whether a VPN is the active network at the moment of the call.
 */
fun interface VpnDetector {
    fun isVpnActive(): Boolean
}
