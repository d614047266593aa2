/*
 * Sets a locale through the preferences repository, wrapped in runCatchingWithLog.
 */
package app.auth

import app.flow.emit.PreferencesRepository

internal suspend fun AuthRepository.initRemote() = runCatchingWithLog {
    (userPrefs as PreferencesRepository)
        .setLocale("")
}
