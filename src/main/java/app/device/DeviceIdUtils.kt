package app.device

import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /** The device's ANDROID_ID; empty when the system has none. */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
