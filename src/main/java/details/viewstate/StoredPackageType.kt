package details.viewstate

import app.flow.emit.PreferencesRepository
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored package type as DetailsViewModel's access state reads it: the free package while none
 * is stored (the start stores one once the account's subscription is fetched), as
 * PlayerViewModel reads it.
 */
object StoredPackageType {
    @JvmStatic
    fun flow(preferences: PreferencesRepository): Flow<PackageType> = preferences.subscriptionTypeFlow.map { it ?: PackageType.Free }

    @JvmStatic
    fun value(preferences: PreferencesRepository): PackageType = preferences.getSubscriptionType() ?: PackageType.Free
}
