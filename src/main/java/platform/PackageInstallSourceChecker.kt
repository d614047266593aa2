/*
 * Reads the installer's package name from the package manager and reports the app as sideloaded
 * whenever that name is not the Play Store's.
 */
package platform

import android.content.Context
import android.os.Build

/**
 * The app counts as sideloaded when the Play Store did not install it.
 */
class PackageInstallSourceChecker(private val context: Context) : InstallSourceChecker {
    override fun isSideloaded(): Boolean {
        val pm = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and up, a failed lookup gives null, and null counts as sideloaded.
            runCatching { pm.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(context.packageName)
        }
        return installer != PLAY_STORE
    }

    private companion object {
        const val PLAY_STORE = "com.android.vending"
    }
}
