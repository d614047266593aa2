/*
 * Serializes a PackageType to JSON and stores it under PreferencesRepository.subscriptionTypeKey
 * inside the caller's edit transaction; subscriptionTypeFlow decodes the same string back.
 */
package app.flow.emit

import androidx.datastore.preferences.core.MutablePreferences
import app1001.common.domain.model.subscription.PackageType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SubscriptionTypeWriter(
    private val type: PackageType,
) {
    suspend fun write(preferences: MutablePreferences) {
        preferences[PreferencesRepository.subscriptionTypeKey] = Json.encodeToString(type)
    }
}
