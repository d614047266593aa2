/*
 * Returns the repository's first decoded subscription type, or null when none is stored.
 */
package app.flow.emit

import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.first

internal class SubscriptionTypeReader(
    private val repository: PreferencesRepository,
) {
    suspend fun read(): PackageType? = repository.subscriptionTypeFlow.first()
}
