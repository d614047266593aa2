/*
 * Fires analytics callbacks only the first time certain moments happen, keeping one boolean flag
 * per moment in a private preferences file. Each log method reads its flag, which defaults to true
 * when absent, then stores false, and invokes the callback only if the value it read was true.
 * clearUserData wipes the file, so every moment counts as a first again.
 */
package app1001.common.data.local.datasource

import android.content.Context
import android.content.SharedPreferences
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import i7.LocalAnalyticsDataSourceHelper

class LocalAnalyticsDataSourceHelperImpl(private val applicationContext: Context) :
    LocalAnalyticsDataSourceHelper {
    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences("events_helper_prefs", Context.MODE_PRIVATE)

    override suspend fun clearUserData() {
        sharedPreferences.edit().clear().apply()
    }

    override suspend fun logAppLaunchIfFirst(callback: () -> Unit) {
        val isFirstAppLaunch = sharedPreferences.getBoolean(IS_FIRST_APP_LAUNCH, true)
        // The flag is set to false whether or not the callback runs, so any later call reads false
        // and skips the callback. apply() saves the change asynchronously.
        sharedPreferences.edit()
            .apply { putBoolean(IS_FIRST_APP_LAUNCH, false) }
            .apply()

        if (isFirstAppLaunch) callback.invoke()
    }

    override suspend fun logFirstStartWatchEvent(
        userSubscriptionType: PackageType,
        premiumContentType: PremiumContentType,
        callback: () -> Unit
    ) {
        // This returns before the flag is read or written when either isFree() returns true. Free
        // plays therefore never use up the one-time event; only the first start where both package
        // and content are non-free fires it.
        if (userSubscriptionType.isFree() || premiumContentType.isFree()) return
        val isFirstStartWatchAfterSubscribing =
            sharedPreferences.getBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, true)
        sharedPreferences.edit()
            .apply { putBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, false) }
            .apply()
        if (isFirstStartWatchAfterSubscribing) callback.invoke()
    }

    override suspend fun logMainScreenEvent(callback: () -> Unit) {
        val isFirstOpenedMainScreen =
            sharedPreferences.getBoolean(FIRST_OPENED_MAIN_SCREEN, true)
        sharedPreferences.edit()
            .apply { putBoolean(FIRST_OPENED_MAIN_SCREEN, false) }
            .apply()

        if (isFirstOpenedMainScreen) callback.invoke()
    }

    companion object {
        private const val IS_FIRST_APP_LAUNCH = "IS_FIRST_APP_LAUNCH"
        private const val IS_SUPER_CELL = "IS_SUPER_CELL"
        private const val FIRST_OPENED_MAIN_SCREEN = "FIRST_OPENED_MAIN_SCREEN"
        private const val FIRST_START_WATCH_AFTER_SUBSCRIBING =
            "FIRST_START_WATCH_AFTER_SUBSCRIBING"
    }
}
