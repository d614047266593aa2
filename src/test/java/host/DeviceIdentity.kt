package host

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's device has an ANDROID_ID, as every real device does (Robolectric leaves it unset); set
 * before the manifest's application is created, whose DI graph reads it for the device info.
 */
class DeviceIdentity : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "standin0device01")
    }
}

/**
 * The host's device is on a network with internet access, as the app's connectivity check asks;
 * [transport] (Wi-Fi or cellular) where the app asks which.
 */
fun connectToInternet(context: android.content.Context, transport: Int? = null) {
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    if (transport != null) org.robolectric.Shadows.shadowOf(capabilities).addTransportType(transport)
    org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Points the app's service URLs (the `app1001.*Url` settings ServiceUrls reads) at the stand-in server. */
fun pointTheAppAt(server: stubs.server.StandInServer) {
    System.setProperty(app.config.ServiceUrls.GATEWAY, server.gatewayUrl)
    System.setProperty(app.config.ServiceUrls.CMS, server.cmsUrl)
    System.setProperty(app.config.ServiceUrls.PLAYBACK, server.playbackUrl)
    System.setProperty(app.config.ServiceUrls.JUMP, server.jumpUrl)
}
