package i7

import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * Remembers which one-time analytics events were already sent; each call runs its callback only
 * the first time.
 */
interface LocalAnalyticsDataSourceHelper {
    suspend fun clearUserData()

    suspend fun logAppLaunchIfFirst(callback: () -> Unit)

    suspend fun logFirstStartWatchEvent(
        userSubscriptionType: PackageType,
        premiumContentType: PremiumContentType,
        callback: () -> Unit,
    )

    suspend fun logMainScreenEvent(callback: () -> Unit)
}
