/*
 * Turns each upstream value into a narrower value and passes it to the wrapped downstream
 * collector. The integer branch, fixed when the instance is built, decides which case of emit runs
 * for every value. Most branches read one key from a Preferences snapshot and use a default when
 * the key is absent. Others unwrap DataStore states, filter maps or back-stack lists, or take one
 * field from a domain object. Values arrive as Any?, so each branch casts, and the upstream flow
 * must supply the type that its branch expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import app.flow.emit.AppPreferences
import app.flow.emit.PreferencesRepository
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

// Maps each upstream value to the field selected by [branch] and forwards it downstream.
class FlowStateMapper(
    val downstream: FlowCollector<Any?>,
    val branch: Int
) : FlowCollector<Any?> {

    /**
     * Forwards at most one value per upstream value and suspends until downstream accepts it.
     * Branches 0 and 25 may forward nothing, and branch 1 may throw instead, which ends collection
     * with that exception.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Skip empty maps
            0 -> {
                // A value that is not a Map throws ClassCastException here, and the same map
                // object is forwarded.
                val m = value as Map<*, *>
                if (m.isNotEmpty()) downstream.emit(m)
            }
            // Unwrap the DataStore state: rethrow failures, forward the data
            1 -> {
                // ReadException and Final each carry the exception that caused them, and that
                // exception is rethrown as is, so the collector sees the underlying failure.
                val fs = value as androidx.datastore.core.State<*>
                when (fs) {
                    is androidx.datastore.core.ReadException<*> -> throw fs.readException
                    is androidx.datastore.core.Final<*> -> throw fs.finalException
                    // Any state other than Data ends the flow with an exception: UnInitialized gets its own
                    // message, and every other state reaches the throw below.
                    !is androidx.datastore.core.Data<*> -> {
                        if (fs is androidx.datastore.core.UnInitialized) throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString()
                        )
                        throw NoWhenBranchMatchedException()
                    }
                    is androidx.datastore.core.Data<*> -> {} // forwarded below
                }
                // This cast cannot fail, because every state that is not Data has already thrown in
                // the when above.
                downstream.emit((fs as androidx.datastore.core.Data<*>).value)
            }
            // Keep only composable destinations
            2 -> {
                // This cast does not check the element type, so a list of other items fails inside
                // filter when destination is read.
                val list = value as List<NavBackStackEntry>
                // An empty result is still forwarded, unlike the empty-map case in branch 0.
                val filtered = list.filter { it.destination.navigatorName == "composable" }
                downstream.emit(filtered)
            }
            // Branches 3 to 13 each read one key from the snapshot, and a missing String key
            // yields an empty string. For example, a snapshot without the region key makes branch
            // 9 emit an empty string.
            3 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.sessionUuidKey] as String?) ?: "") }
            4 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.deviceTypeKey] as String?) ?: "") }
            5 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.deviceOsVersionKey] as String?) ?: "") }
            6 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.appVersionKey] as String?) ?: "") }
            7 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.sentryIdKey] as String?) ?: "") }
            8 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.interfaceLanguageKey] as String?) ?: "") }
            9 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.regionKey] as String?) ?: "") }
            10 -> { val p = value as Preferences; downstream.emit((p[AppPreferences.lastSeenKey] as String?) ?: "") }
            11 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.localeKey] as String?) ?: "") }
            // When this key is absent the result is true, unlike branches 15 to 17, which default
            // to false.
            12 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.downloadOnlyWifiKey] as Boolean?) ?: true) }
            13 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.muidKey] as String?) ?: "") }
            // Decode the stored subscription type, falling back to Free on failure
            14 -> {
                val p = value as Preferences
                // The lookup and the decode both sit inside the try, so any exception from either
                // step leads to the Free fallback instead of failing the flow.
                val pkg = try {
                    val raw = (p[PreferencesRepository.subscriptionTypeKey] as String?) ?: ""
                    Json.decodeFromString(Json.serializersModule.serializer<PackageType>(), raw)
                } catch (e: Exception) {
                    // Timber.tag applies only to the next log call, which is the Timber.i below.
                    Timber.tag("subscription_state")
                    Timber.i(e)
                    PackageType.Free
                }
                downstream.emit(pkg)
            }
            15 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.castDialogDisabledKey] as Boolean?) ?: false) }
            16 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.hideEndedGracePeriodBannerKey] as Boolean?) ?: false) }
            17 -> { val p = value as Preferences; downstream.emit((p[PreferencesRepository.isIspSubscriptionTypeKey] as Boolean?) ?: false) }
            // Branches 18 to 23 are identical, and each forwards only userId from the credentials.
            18 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            19 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            20 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            21 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            22 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            23 -> { val c = value as UserCredentials; downstream.emit(c.userId) }
            // Branches 24, 27 and 28, and every branch number not listed, forward the locale code
            // from ApplicationPreferences.
            24 -> { val p = value as ApplicationPreferences; downstream.emit(p.localeCode) }
            // Only true passes and false values are dropped, so downstream receives a value only
            // when the upstream emits true, each time it does.
            25 -> { val v = value as Boolean; if (v) downstream.emit(v) }
            // Emits the login status for every AuthState, including repeats of an equal state,
            // since nothing here removes duplicates.
            26 -> { val s = value as AuthState; downstream.emit(s.isLoggedIn()) }
            27 -> { val p = value as ApplicationPreferences; downstream.emit(p.localeCode) }
            28 -> { val p = value as ApplicationPreferences; downstream.emit(p.localeCode) }
            else -> { val p = value as ApplicationPreferences; downstream.emit(p.localeCode) }
        }
    }
}
