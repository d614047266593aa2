package data

import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.Flow

/**
 * The user's package: a flow of its type and a snapshot of it.
 */
interface SubscriptionRepository {
    val packageType: Flow<PackageType>

    fun currentPackageType(): PackageType

    fun isSubscribed(): Boolean
}
