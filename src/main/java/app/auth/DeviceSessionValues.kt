/*
 * Each getter suspends until its preference flow gives a first value, then reads it as a nullable
 * String, so null becomes the empty string; setSessionUuid writes through the DataStore edit
 * instead.
 */
package app.auth

import androidx.datastore.preferences.core.edit
import app.flow.emit.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// The device and session values that createSession sends, read from AppPreferences (empty when
// never written), and the session id it stores there.

private suspend fun Flow<Any?>.read(): String = (first() as String?).orEmpty()

/**
 * Like every getter here, this throws ClassCastException if the flow's first value is not a String
 * or null, and NoSuchElementException if the flow completes without a value.
 */
internal suspend fun AppPreferences.getSessionUuid(): String = sessionUuidFlow.read()

internal suspend fun AppPreferences.getDeviceType(): String = deviceTypeFlow.read()

internal suspend fun AppPreferences.getDeviceOsVersion(): String = deviceOsVersionFlow.read()

internal suspend fun AppPreferences.getAppVersion(): String = appVersionFlow.read()

internal suspend fun AppPreferences.getSentryId(): String = sentryIdFlow.read()

internal suspend fun AppPreferences.getInterfaceLanguage(): String = interfaceLanguageFlow.read()

internal suspend fun AppPreferences.getRegion(): String = regionFlow.read()

internal suspend fun AppPreferences.getLastSeenSessionUtc(): String = lastSeenFlow.read()

internal suspend fun AppPreferences.setSessionUuid(sessionId: String) {
    preferencesDataStore.edit { it[AppPreferences.sessionUuidKey] = sessionId }
}
