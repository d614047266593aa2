/*
 * Wraps one Preferences DataStore with a flow per stored key, plus getters and setters. Each flow
 * maps every emission of preferencesDataStore.data to the value under one companion key, and gives
 * null while that key is absent. subscriptionTypeFlow also decodes the stored JSON, mirroring the
 * encode in SubscriptionTypeWriter. The non-suspending getters wrap first() in runBlocking to take
 * one snapshot, and the setters suspend on edit, which applies each change as one transaction.
 */
package app.flow.emit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app1001.common.domain.model.subscription.PackageType
import i7.DataSourceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PreferencesRepository(
    val preferencesDataStore: DataStore<Preferences>,
) : DataSourceHolder {

    /**
     * Re-emits on every DataStore change, including writes to other keys, because map does not
     * drop repeated values.
     */
    val localeFlow: Flow<String?> = preferencesDataStore.data
        .map { preferences -> preferences[localeKey] }

    val downloadOnlyWifiFlow: Flow<Boolean?> = preferencesDataStore.data
        .map { preferences -> preferences[downloadOnlyWifiKey] }

    val muidFlow: Flow<String?> = preferencesDataStore.data
        .map { preferences -> preferences[muidKey] }

    // The subscription type is stored as JSON
    val subscriptionTypeFlow: Flow<PackageType?> = preferencesDataStore.data
        .map { preferences -> preferences[subscriptionTypeKey]?.let { Json.decodeFromString<PackageType>(it) } }

    val castDialogDisabledFlow: Flow<Boolean?> = preferencesDataStore.data
        .map { preferences -> preferences[castDialogDisabledKey] }

    val hideEndedGracePeriodBannerFlow: Flow<Boolean?> = preferencesDataStore.data
        .map { preferences -> preferences[hideEndedGracePeriodBannerKey] }

    val isIspSubscriptionTypeFlow: Flow<Boolean?> = preferencesDataStore.data
        .map { preferences -> preferences[isIspSubscriptionTypeKey] }

    /**
     * Reads the current locale, then writes that same value back inside edit; when no locale is
     * stored, the edit block sets nothing.
     */
    override suspend fun syncLocale() {
        val locale = localeFlow.first()
        preferencesDataStore.edit { preferences ->
            locale?.let { preferences[localeKey] = it }
        }
    }

    /**
     * Blocks the calling thread until the DataStore yields its current data.
     */
    fun getLocale(): String? = runBlocking {
        localeFlow.first()
    }

    /**
     * An absent muid comes back as an empty string rather than null.
     */
    override fun getMuid(): String = runBlocking {
        muidFlow.first() ?: ""
    }

    /**
     * Blocks like getLocale; if the stored string is not valid PackageType JSON, the decode in
     * subscriptionTypeFlow throws out of this call.
     */
    fun getSubscriptionType(): PackageType? = runBlocking {
        SubscriptionTypeReader(this@PreferencesRepository).read()
    }

    suspend fun setLocale(locale: String) {
        preferencesDataStore.edit { preferences ->
            preferences[localeKey] = locale
        }
    }

    /** Stores the device's muid (FetchMuid and FetchMuidAction read it back through getMuid). */
    suspend fun setMuid(muid: String) {
        preferencesDataStore.edit { preferences ->
            preferences[muidKey] = muid
        }
    }

    /**
     * SubscriptionTypeWriter stores the JSON form under subscriptionTypeKey, which
     * subscriptionTypeFlow decodes.
     */
    suspend fun setSubscriptionType(type: PackageType) {
        preferencesDataStore.edit { preferences -> SubscriptionTypeWriter(type).write(preferences) }
    }

    suspend fun setIsIspUser(isIspUser: Boolean) {
        preferencesDataStore.edit { preferences ->
            preferences[isIspSubscriptionTypeKey] = isIspUser
        }
    }

    companion object {
        @JvmField val localeKey = stringPreferencesKey("pref_locale")
        @JvmField val downloadOnlyWifiKey = booleanPreferencesKey("pref_download_only_wifi")
        @JvmField val muidKey = stringPreferencesKey("pref_muid")
        val subscriptionTypeKey = stringPreferencesKey("SUBSCRIPTION_TYPE")
        val castDialogDisabledKey = booleanPreferencesKey("is_cast_dialog_disabled")
        @JvmField val hideEndedGracePeriodBannerKey = booleanPreferencesKey("key_hide_ended_grace_period_alert_banner")
        @JvmField val isIspSubscriptionTypeKey = booleanPreferencesKey("is_isp_subscription_type")
    }
}
