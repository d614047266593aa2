/*
 * Sets a locale in preferences, then calls syncMuid on the API client, inside runCatchingWithLog.
 */
package app.auth

import app.flow.emit.PreferencesRepository
import app.api.endpoints.AuthRemoteDataSource

internal suspend fun AuthRepository.clearCache() = runCatchingWithLog {
    (userPrefs as PreferencesRepository)
        .setLocale("")

    (getApiClient() as AuthRemoteDataSource).syncMuid()

}
