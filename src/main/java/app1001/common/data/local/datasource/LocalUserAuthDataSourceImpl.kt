/*
 * Stores the signed-in user's login flag, tokens and identity fields in a private preferences
 * file, reading them through properties and writing them through setters. Missing string values
 * read back as empty strings, never null. Token writes and clearUserData emit on tokensStatus.
 * localDataUpdateFLow emits a timestamp whenever anything in the file changes. The same file also
 * holds per-status grace-period alert flags.
 */
package app1001.common.data.local.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app1001.common.domain.model.account.UserCredentials
import i7.DataSourceHolder
import i7.LocalUserAuthDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class LocalUserAuthDataSourceImpl(
    private val applicationContext: Context,
    private val userAppPreferencesDataSource: DataSourceHolder
) : LocalUserAuthDataSource {

    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences("user_auth_prefs", Context.MODE_PRIVATE)

    override val isLoggedIn: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false)

    override val authToken: String
        get() = sharedPreferences.getString(KEY_AUTH_TOKEN, "") ?: ""

    override val refreshToken: String
        get() = sharedPreferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    override val resetToken: String
        get() = sharedPreferences.getString(KEY_RESET_TOKEN, "") ?: ""

    /**
     * Only one email string is stored, so emails always comes back as a one-element list. That
     * element is an empty string when no email was saved.
     */
    override val userCredentials: UserCredentials
        get() = UserCredentials(
            sharedPreferences.getString(KEY_USER_ID, "") ?: "",
            sharedPreferences.getString(KEY_PHONE, "") ?: "",
            sharedPreferences.getString(KEY_EV_CUSTOMER_ID, "") ?: "",
            listOf(sharedPreferences.getString(KEY_USER_EMAIL, "") ?: "")

        )

    override fun phoneNumber(): String = sharedPreferences.getString(KEY_PHONE, "") ?: ""

    override fun userEmail(): String = sharedPreferences.getString(KEY_USER_EMAIL, "") ?: ""

    /**
     * There is no replay or buffer, so emit suspends until the current collectors receive the
     * signal. A collector that starts later never sees earlier signals.
     */
    private val _tokensStatus = MutableSharedFlow<Unit>()
    override val tokensStatus: SharedFlow<Unit>
        get() = _tokensStatus

    // Emits the current time once on collection and again on every preference change.
    override val localDataUpdateFLow: Flow<Long> = callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                trySend(System.currentTimeMillis())
            }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered before the first send, so a change made just after collection
        // starts is still reported. The initial timestamp lets collectors load state at once. The
        // listener is a local that awaitClose keeps referenced until collection ends.
        send(System.currentTimeMillis())
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    override suspend fun setAuthTokens(
        resetToken: String?,
        authToken: String?,
        refreshToken: String?
    ) {
        sharedPreferences.edit().apply {
            authToken?.let { putString(KEY_AUTH_TOKEN, it) }
            refreshToken?.let { putString(KEY_REFRESH_TOKEN, it) }
            // A null argument leaves that stored token unchanged. An empty reset token is also
            // skipped, while an empty auth or refresh token does overwrite the stored value.
            if (resetToken != null && resetToken.isNotEmpty())
                putString(KEY_RESET_TOKEN, resetToken)
        }.apply()
        _tokensStatus.emit(Unit)
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_IS_LOGGED_IN, loggedIn)
            // Logging out blanks the identity fields to empty strings but keeps the tokens; only
            // clearUserData removes those.
            if (!loggedIn) {
                putString(KEY_PHONE, "")
                putString(KEY_USER_ID, "")
                putString(KEY_EV_CUSTOMER_ID, "")
                putString(KEY_USER_EMAIL, "")

            }
        }
    }

    override fun setUserCredentials(userCredentials: UserCredentials) {
        with(sharedPreferences.edit()) {
            putString(KEY_PHONE, userCredentials.mobileNumber)
            putString(KEY_USER_ID, userCredentials.userId)
            putString(KEY_EV_CUSTOMER_ID, userCredentials.evCustomerId)
            putString(KEY_USER_EMAIL, userCredentials.emails.firstOrNull() ?: "")
        }.apply()
    }

    override suspend fun clearUserData() {
        userAppPreferencesDataSource.syncLocale()
        // clear() removes every key in this file, including the tokens, the login flag and any
        // grace-period flags, and then tokensStatus signals the change.
        sharedPreferences.edit().apply { clear() }.apply()
        _tokensStatus.emit(Unit)
    }

    /**
     * status is used directly as the preference key, so it shares the namespace with the fixed
     * keys in the companion object. A flag whose key is absent reads as true in
     * shouldShowGracePeriodAlert.
     */
    override suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean) {
        sharedPreferences.edit().apply { putBoolean(status, show) }.apply()
    }

    override suspend fun shouldShowGracePeriodAlert(status: String): Boolean =
        sharedPreferences.getBoolean(status, true)

    /** Forgets each grace-period alert's flag (GracePeriodStatus.flagKey), so each shows again. */
    override suspend fun clearGracePeriodAlerts() {
        sharedPreferences.edit().apply {
            // The keys are taken from the stored snapshot and removed through the editor. A status
            // key saved without this prefix is not cleared here.
            sharedPreferences.all.keys.filter { it.startsWith("grace_period_alert_") }.forEach { remove(it) }
        }.apply()
    }

    companion object {
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_RESET_TOKEN = "reset_token"
        private const val KEY_PHONE = "auth_phone"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EV_CUSTOMER_ID = "ev_customer_id"
        private const val KEY_USER_EMAIL = "user_email"

    }
}
